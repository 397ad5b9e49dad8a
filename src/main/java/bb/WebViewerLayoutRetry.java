package bb;

import com.evsanor.pressreader.android.NewspaperView;

/** Lays out the page's web content again once the document or the page view is ready. */
public final class WebViewerLayoutRetry implements Runnable {
    public final NewspaperView view;
    public final int kind;

    public WebViewerLayoutRetry(NewspaperView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (!view.isFinishing()) view.updateWebViewerLayout();
    }
}
