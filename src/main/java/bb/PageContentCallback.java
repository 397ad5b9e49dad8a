package bb;

import com.evsanor.pressreader.android.NewspaperView;

/** Kind 0: lays out the page's web content again once the page view has its size; kind 1: the document's articles are indexed, so the toolbar offers the article actions. */
public final class PageContentCallback implements Runnable {
    public final NewspaperView view;
    public final int kind;

    public PageContentCallback(NewspaperView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (view.isFinishing()) return;
        if (kind == 0) view.updateWebViewerLayout();
        else view.updateToolbarState();
    }
}
