/*
 * Issue-list callback for an ArticleDetailsView that hands the response to the view's page
 * controller. Success shows the issues using the view's context. Error shows the issue list
 * through the view's dialog router, with false as the last argument.
 */
package articlemenu;

import com.evsanor.pressreader.android.core.GetIssuesResponse;
import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;

import app.account.ConnectionCallback;

public final class IssuesCallback implements ConnectionCallback.IssuesCallback {
    public final ArticleDetailsView view;

    public IssuesCallback(ArticleDetailsView view) {
        this.view = view;
    }

    @Override public void onSuccess(GetIssuesResponse getIssuesResponse) {
        ArticleDetailsView.pageControllerOf(view).showIssues(view.getContext(), getIssuesResponse);
    }

    @Override public void onError(GetIssuesResponse getIssuesResponse) {
        ArticleDetailsView.pageControllerOf(view).showIssueList(
            ArticleDetailsView.dialogRouterOf(view),
            getIssuesResponse, false
        );
    }
}
