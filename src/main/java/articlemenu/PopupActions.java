package articlemenu;

import android.content.Context;
import android.view.View;

import app.article.Article;
import app.di4.AppContainer;
import app.navigation.ActivityFinder;
import as.PopupActionListener;

/**
 * What an article menu opened over an activity's routers does with the user's choice: settings
 * open over the current screen, a picked article opens in the reader.
 */
public class PopupActions implements PopupActionListener {
    private final Context context;

    public PopupActions(Context context) {
        this.context = context;
    }

    @Override
    public void openSettings() {
        AppContainer.getInstance().getActivityFinder().openSettings(ActivityFinder.getRouter(context));
    }

    @Override
    public void onArticleSelected(Article article) {
        AppContainer.getInstance().getActivityFinder().openArticle(ActivityFinder.findRouter(context), ActivityFinder.getRouter(context), article);
    }

    @Override
    public void openArticle(String articleId, int commentCount) {
    }

    @Override
    public void onArticleAction(Article article, View anchor) {
    }

    @Override
    public void onAction() {
    }
}
