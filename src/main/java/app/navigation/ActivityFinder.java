package app.navigation;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.article.Article;
import app.home.HomeFragment;

import com.evsanor.chinapress.android.R;
import com.evsanor.pressreader.android.NewspaperView;
import com.evsanor.pressreader.android.core.GetIssuesResponse;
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

    /** The dialog router of the activity behind a context, or null. */
    public static RouterFragment getRouter(Context context) {
        Activity activity = find(context);
        return activity instanceof of.NavigationListener ? ((of.NavigationListener) activity).getDialogRouter() : null;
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

    /** The reader's intent for a library issue. */
    public Intent createIntent(app.library.Issue issue) {
        return new Intent(app.di4.AppContainer.getInstance().context, NewspaperView.class).putExtra("issue_id", issue.getIssueId());
    }

    /** Asks for the reader's details (the registration screen's user-info step) after an order. */
    public void showFragment(RouterFragment router) {
        if (router != null) {
            show(router, "app.onboarding.RegistrationFragment", null);
        }
    }

    /** An issue without access whose order may offer a purchase: the payment options with the store's products. */
    public void showIssues(Context context, GetIssuesResponse response) {
        showIssueList(findRouterFragment(find(context)), response, true);
    }

    /** The ways to get the issue; without purchase the reply is left out, so no store products are offered. */
    public void showIssueList(RouterFragment router, GetIssuesResponse response, boolean purchase) {
        if (router != null) {
            Bundle args = new Bundle();
            if (purchase) {
                args.putParcelable("get_issues_result", response);
            }
            show(router, "payment.ui.PaymentOptionsFragment", args);
        }
    }

    /** The book download limit as a notification of its own. */
    public void showDownloadLimit() {
        Context ctx = app.di4.AppContainer.getInstance().appContext;
        NotificationManager manager = ctx.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel("downloads", ctx.getString(R.string.app_label), NotificationManager.IMPORTANCE_LOW));
        manager.notify(2, new Notification.Builder(ctx, "downloads").setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setContentText(ctx.getString(R.string.books_downloading_limit_message)).setAutoCancel(true).build());
    }

    private void show(RouterFragment router, String className, Bundle args) {
        Fragment fragment = router.getChildFragmentManager().getFragmentFactory()
                .instantiate(router.requireContext().getClassLoader(), className);
        fragment.setArguments(args);
        router.showFragment(fragment, className, () -> { });
    }
}
