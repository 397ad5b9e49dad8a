package fh;

import com.evsanor.pressreader.android.pageslider.PageSliderPageView;

/** Hands a tapped page thumbnail of the slider to the reader. */
public class PageSliderPresenter {
    public interface Listener {
        void onPageSelected(int pageNumber);
    }

    private final Listener listener;

    public PageSliderPresenter(Listener listener) {
        this.listener = listener;
    }

    public void onPageClick(PageSliderPageView view) {
        listener.onPageSelected(view.pageNumber);
    }
}
