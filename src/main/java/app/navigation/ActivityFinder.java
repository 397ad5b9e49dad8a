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

import app.accounts.consent.AuthorizationFragment;
import app.accounts.consent.EmailConsentFragment;
import app.article.Article;
import app.auth.AuthorizationPresenter;
import app.base.ReaderFragment;
import app.home.HomeFragment;
import app.onboarding.RegistrationFragment;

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

    /** The screen router of the activity behind a context, or null. */
    public static RouterFragment findRouter(Context context) {
        return findRouterFragment(find(context));
    }

    /** The dialog router hosting screens opened over the activity behind a context, or null. */
    public static RouterFragment findHost(Context context) {
        return getRouter(context);
    }

    public static Activity findActivity(Context context) {
        return find(context);
    }

    /** Shows the sign-in dialog over the activity behind the context. */
    public void openSignIn(Context context) {
        Activity activity = find(context);
        if (activity instanceof androidx.fragment.app.FragmentActivity && !activity.isFinishing()) {
            new app.accounts.consent.AuthorizationFragment().show(((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager(), "sign_in");
        }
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

    /** Opens the sign-in dialog in the dialog router with args; requestCode goes as requestForResult. */
    public void openSignIn(RouterFragment dialogRouter, Bundle args, int requestCode) {
        if (dialogRouter != null) {
            AuthorizationFragment fragment = new AuthorizationFragment();
            Bundle bundle = args != null ? new Bundle(args) : new Bundle();
            bundle.putInt("requestForResult", requestCode);
            fragment.setArguments(bundle);
            fragment.show(dialogRouter.getChildFragmentManager(), AuthorizationFragment.class.getName());
        }
    }

    public void showSignIn(RouterFragment dialogRouter, Bundle args, int requestCode) {
        openSignIn(dialogRouter, args, requestCode);
    }

    /** Opens registration in the dialog router; requestCode goes with it as requestForResult. */
    public void openRegistration(RouterFragment dialogRouter, Bundle args, int requestCode) {
        Bundle bundle = args != null ? args : new Bundle();
        bundle.putInt("requestForResult", requestCode);
        show(dialogRouter, RegistrationFragment.class.getName(), bundle);
    }

    /** Asks for the user's e-mail consents after a first sign-in. */
    public void openEmailConsent(RouterFragment router, Fragment from) {
        if (router != null) {
            router.showFragment(new EmailConsentFragment(), EmailConsentFragment.class.getName(), () -> { });
        }
    }

    public AuthorizationPresenter createAuthorizationPresenter(Activity activity) {
        return new AuthorizationPresenter(activity, false);
    }

    /** The reader's intent for a library issue. */
    public Intent createIntent(app.library.Issue issue) {
        return new Intent(app.di4.AppContainer.getInstance().context, NewspaperView.class).putExtra("issue_id", issue.getIssueId());
    }

    /** Opens the publications catalog (mode from args' MODE_KEY) on the dialog router; the caller may set its result target. */
    public ReaderFragment openDialog(RouterFragment dialogRouter, Bundle args, int requestCode) {
        ReaderFragment fragment = publications.CatalogFragment.Companion.newInstance(args.getString("MODE_KEY"));
        fragment.requestCode = requestCode;
        dialogRouter.showFragment(fragment, null, () -> { });
        return fragment;
    }

    /** Opens the search (publications first) on the dialog router. */
    public void publicationSearch(RouterFragment dialogRouter) {
        show(dialogRouter, "search.SearchFragment", null);
    }

    /** Opens a collection's feed (of a category and profile, either may be null) on the dialog router. */
    public void openCollection(RouterFragment dialogRouter, String category, android.os.Parcelable collection, String profileId) {
        Bundle args = new Bundle();
        args.putParcelable("COLLECTION", collection);
        args.putString("CID", category);
        args.putString("COLLECTION_PROFILE_ID", profileId);
        show(dialogRouter, "app.collection.CollectionFragment", args);
    }

    /** Opens the publications catalog on the dialog router. */
    public void publications(RouterFragment dialogRouter) {
        show(dialogRouter, "publications.CatalogFragment", null);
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

    /** Opens the feed of a link's collection (by id, with its title) from the activity. */
    public void open(Activity activity, String id, android.os.Parcelable collection, String title, int position) {
        RouterFragment router = findRouterFragment(activity);
        if (router != null) {
            Bundle args = new Bundle();
            args.putString("CID", id);
            args.putParcelable("COLLECTION", collection);
            args.putString("TITLE", title);
            args.putInt("POSITION", position);
            show(router, "app.collection.CollectionFragment", args);
        }
    }

    public ReaderFragment openPublicationsPicker(RouterFragment dialogRouter, Bundle args, int requestCode) {
        return openDialog(dialogRouter, args, requestCode);
    }
}
