/*
 * A click dismisses the popup, walks from the popup's themed context to its activity and that
 * activity's router fragment, and opens the article there through the download manager. Neither
 * kind nor the clicked position affects what happens.
 */
package articlemenu;

import android.app.Activity;

import app.article.Article;
import app.di4.AppContainer;
import app.navigation.ActivityFinder;
import com.evsanor.pressreader.android.core.RouterFragment;
import menu.MenuItem2;

/** Kind 0: the article menu's page view item; opens the article on its page in the reader. */
public final class PageViewAction implements MenuItem2.ClickListener {
    public final ArticleActionsPopup popup;
    public final Article article;
    public final int kind;

    public PageViewAction(ArticleActionsPopup popup, Article article, int kind) {
        this.popup = popup;
        this.article = article;
        this.kind = kind;
    }

    @Override
    public void onItemClick(int position) {
        // The popup closes first, even when no router turns up and nothing opens.
        popup.dismiss();
        Activity activity = ActivityFinder.findActivity(popup.themedContext);
        // A context without an activity, or an activity without a router fragment, leaves the
        // click as a plain dismiss.
        RouterFragment router = activity != null ? ActivityFinder.findRouterFragment(activity) : null;
        if (router != null) {
            AppContainer.getInstance().getDownloadManager().openArticle(router, null, article);
        }
    }
}
