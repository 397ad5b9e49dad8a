package runnables;

import com.evsanor.pressreader.android.pageslider.PageSliderView;

import java.util.List;

import app.article.Page;

/** Shows the given pages in the slider of the listener (on the slider's thread). */
public final class ShowPagesTask implements Runnable {
    public final PageSliderView.Listener listener;
    public final List<Page> pages;

    public ShowPagesTask(PageSliderView.Listener listener, List<Page> pages, int kind) {
        this.listener = listener;
        this.pages = pages;
    }

    @Override
    public void run() {
        listener.view.showPages(pages);
    }
}
