package app.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.article.Article;
import app.home.HomeFragment;

import com.evsanor.pressreader.android.NewspaperView;
import com.evsanor.pressreader.android.core.RouterFragment;

import se.DeepLinkHandler;

/**
 * Opens the app's screens in an activity's routers.
 */
public class ActivityFinder {
    /** The app context; AppContainer sets it. */
    public Context context;

    public void openUrl(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }


    /** The activity behind a context, or null. */
    public static Activity find(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static Activity getActivity(Context context) {
        return find(context);
    }

    /** The screen router of an activity that hosts one, or null. */
    public static RouterFragment findRouterFragment(Activity activity) {
        return activity instanceof of.NavigationListener ? ((of.NavigationListener) activity).getRouter() : null;
    }

    public static Activity findActivity(Context context) {
        return find(context);
    }

    public void openHome(RouterFragment router) {
        router.showFragment(new HomeFragment(), null, () -> { });
    }

    /** Opens the fragment class named by the intent's caller, with the intent's extras as arguments. */
    public void openFragment(RouterFragment router, RouterFragment dialogRouter, String className, Intent intent) {
        show(router, className, intent.getExtras());
    }

    public void openDeepLink(RouterFragment router, RouterFragment dialogRouter, DeepLinkHandler.Link link) {
        show(router, link.screen, link.args);
    }

    /** Starts the reader on the article's issue, scrolled to the article. */
    public void openArticle(RouterFragment router, RouterFragment dialogRouter, Article article) {
        Intent intent = new Intent(router.requireContext(), NewspaperView.class);
        intent.putExtra("article_id", article.articleId);
        if (article.issue != null) {
            intent.putExtra("issue_id", article.issue.getId());
        }
        router.startActivity(intent);
    }

    /** Shows the web page in the browser. */
    public void openUrl(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url)));
    }

    /** The reader's intent for a library issue. */
    public Intent createIntent(app.library.Issue issue) {
        return new Intent(app.di4.AppContainer.getInstance().context, NewspaperView.class).putExtra("issue_id", issue.getIssueId());
    }

    private void show(RouterFragment router, String className, Bundle args) {
        Fragment fragment = router.getChildFragmentManager().getFragmentFactory()
                .instantiate(router.requireContext().getClassLoader(), className);
        fragment.setArguments(args);
        router.showFragment(fragment, className, () -> { });
    }
}
