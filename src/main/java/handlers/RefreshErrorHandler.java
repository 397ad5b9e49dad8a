package handlers;

import com.evsanor.chinapress.android.R;
import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;

/** Kind 8: the article could not be loaded again; the progress goes and the error is shown. */
public final class RefreshErrorHandler implements cn.Consumer<Throwable> {
    public final ArticleDetailsView view;
    public final int kind;

    public RefreshErrorHandler(ArticleDetailsView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        view.isFromFlowSource = false;
        view.updateButtonVisibility();
        view.getUserNotification().create(view.getContext(),
                view.getContext().getString(R.string.error_connection), error.getMessage()).show();
    }
}
