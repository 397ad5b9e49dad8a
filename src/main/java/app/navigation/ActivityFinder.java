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
        // The configured hub type PublicationsRSSFeed makes the home the multiple-RSS home.
        boolean multipleRss = app.di4.AppContainer.getInstance().getAppConfiguration().publicationsSettings.hubType == app.config.AppConfiguration.HubType.PublicationsRSSFeed;
        router.showFragment(multipleRss ? new app.home.MultipleRssHomeFragment() : new HomeFragment(), null, () -> { });
    }

    /** Opens the fragment class named by the intent's caller, with the intent's extras as arguments. */
    public void openFragment(RouterFragment router, RouterFragment dialogRouter, String className, Intent intent) {
        show(router, className, intent.getExtras());
    }

    /** A home link goes back to the home at the bottom of the router instead of stacking another; a no-feed home stacks. */
    public void openDeepLink(RouterFragment router, RouterFragment dialogRouter, DeepLinkHandler.Link link) {
        if (HomeFragment.class.getName().equals(link.screen) && !link.args.getBoolean("no_feed") && router.fragments().stream().anyMatch(f -> f instanceof app.home.HomeBaseController)) {
            router.popToRoot();
            return;
        }
        show(router, link.screen, link.args);
    }

    /** Starts the reader on the article's issue, scrolled to the article; an issue the library lacks is ordered and downloaded first. */
    public void openArticle(RouterFragment router, RouterFragment dialogRouter, Article article) {
        if (article.issue != null && app.di4.AppContainer.getInstance().getDeviceInfo().findIssue(article.issue.getId()) == null) {
            com.evsanor.pressreader.android.mylibrary.NewspaperInfo info = new com.evsanor.pressreader.android.mylibrary.NewspaperInfo();
            info.cid = article.issue.getCid();
            info.issueDate = article.issue.getDate();
            info.articleId = article.articleId;
            app.newspaper.open.NewspaperOpenHelper.openNewspaper((bb.BaseActivity) router.requireActivity(), info, false, true);
            return;
        }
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
            // The screen that asked hears when sign-in completes.
            Fragment top = dialogRouter.getTopFragment();
            if (top instanceof navigation.AuthorizationListener) {
                fragment.setTargetFragment(top, requestCode);
            }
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
            EmailConsentFragment consent = new EmailConsentFragment();
            consent.setCallbackFragment(from);
            // A sign-in dialog waits behind the consent until it is answered.
            if (from instanceof androidx.fragment.app.DialogFragment && ((androidx.fragment.app.DialogFragment) from).getDialog() != null) {
                ((androidx.fragment.app.DialogFragment) from).getDialog().hide();
            }
            router.showFragment(consent, EmailConsentFragment.class.getName(), () -> { });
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

    /** The ways to get the issue: its title and the store products the server named for it (whether or not the order asked for a purchase), over the screens (the order screen) of the router's activity. */
    public void showIssueList(RouterFragment router, GetIssuesResponse response, boolean purchase) {
        if (router != null) {
            Bundle args = new Bundle();
            args.putParcelable("get_issues_result", response);
            RouterFragment dialogRouter = getRouter(router.requireContext());
            show(dialogRouter != null ? dialogRouter : router, "payment.ui.PaymentOptionsFragment", args);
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

    private Fragment show(RouterFragment router, String className, Bundle args) {
        Fragment fragment = router.getChildFragmentManager().getFragmentFactory()
                .instantiate(router.requireContext().getClassLoader(), className);
        fragment.setArguments(args);
        router.showFragment(fragment, className, () -> { });
        return fragment;
    }

    /** A screen just opened; a target that is a ReaderFragment gets its result. */
    public static final class Opened {
        private final Fragment fragment;

        Opened(Fragment fragment) {
            this.fragment = fragment;
        }

        public void setTargetBaseFragment(ReaderFragment target) {
            if (fragment instanceof ReaderFragment) ((ReaderFragment) fragment).setCustomTargetController(target);
        }
    }

    /** The subscription (payment) options on the dialog router; requestCode goes as requestForResult. */
    public Opened openSubscriptionOptions(RouterFragment dialogRouter, Bundle args, int requestCode) {
        args.putInt("requestForResult", requestCode);
        return new Opened(show(dialogRouter, "payment.ui.PaymentOptionsFragment", args));
    }

    /** The ways to buy an issue, args holding its get_issues_result, on the dialog router. */
    public void openIssuesPurchase(RouterFragment dialogRouter, Bundle args) {
        show(dialogRouter, "payment.ui.PaymentOptionsFragment", args);
    }

    public static of.NavigationListener asMainActivity(Activity activity) {
        return activity instanceof of.NavigationListener ? (of.NavigationListener) activity : null;
    }

    public void openLink(Activity activity, String url) {
        openUrl(activity, url);
    }

    public ReaderFragment openDialog(RouterFragment dialogRouter, Bundle args) {
        return openDialog(dialogRouter, args, -1);
    }

    /** The RSS channels: the sources screen on the dialog router. */
    public void showChannels(RouterFragment dialogRouter, Bundle args) {
        if (dialogRouter != null) show(dialogRouter, "sources.SourcesFragment", args);
    }

    public void showCollections(RouterFragment dialogRouter, Bundle args) {
        if (dialogRouter != null) show(dialogRouter, "collections.CollectionsFragment", args);
    }

    /** The publications catalog over the main screen (a feed's page dialog). */
    public void showDialog(RouterFragment router) {
        if (router != null) publications(router);
    }

    public void openPageDialog(RouterFragment router) {
        showDialog(router);
    }

    /** Bookmarks the article on the current service; without a signed-in account, signs in first. */
    public void bookmarkArticle(RouterFragment router, Article article) {
        com.evsanor.pressreader.android.core.Service service = app.util.AppUtils.currentService();
        if (service != null && app.util.DisplayUtils.isAuthorized(service)) {
            app.util.DisplayUtils.processArticle(service, article, () -> kotlin.Unit.INSTANCE).q(an.a_2.a()).v(() -> { }, error ->
                    android.widget.Toast.makeText(app.di4.AppContainer.getInstance().appContext, R.string.error_network_error, android.widget.Toast.LENGTH_SHORT).show());
        } else {
            showAuthorization(router, false, false, null);
        }
    }

    /** Sign-in, or registration when register; forResult asks the screen to report back (request code 1). */
    public void showAuthorization(RouterFragment router, boolean register, boolean forResult, Bundle args) {
        if (router == null) return;
        if (register) openRegistration(router, args, forResult ? 1 : 0);
        else openSignIn(router, args, forResult ? 1 : 0);
    }

    public void showSignIn(RouterFragment router, boolean register, boolean forResult, Bundle args) {
        showAuthorization(router, register, forResult, args);
    }

    /** The consent/widget selection screen; args' origin says where it was opened from. */
    public void widgetSelection(RouterFragment dialogRouter, Bundle args) {
        if (dialogRouter != null) show(dialogRouter, "ui.widget.WidgetFragment", args);
    }

    /** A newspaper's issues under a title. */
    public void newspaperIssuesFragment(RouterFragment dialogRouter, String cid, String serviceName, String title) {
        Bundle args = new Bundle();
        args.putString("cid", cid);
        args.putString("service_name", serviceName);
        args.putString("title", title);
        if (dialogRouter != null) show(dialogRouter, "issues.IssuesFragment", args);
    }

    /** A newspaper's issues around an issue date (null: the latest). */
    public void periodizedIssuesFragment(RouterFragment dialogRouter, String cid, java.util.Date date) {
        Bundle args = new Bundle();
        args.putString("cid", cid);
        if (date != null) args.putLong("issue_date", date.getTime());
        if (dialogRouter != null) show(dialogRouter, "issues.IssuesFragment", args);
    }

    public final Screens fragmentFactory = new Screens();

    public static final class Screens {
        /** The home screen in no-feed mode (args' no_feed). */
        public Fragment noFeedFragment(Bundle args) {
            Fragment fragment = new HomeFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }

    /** The screen that hears each navigation target's reselection (it scrolls back to its start). */
    public final java.util.Map<Object, ReaderFragment> screens = new java.util.HashMap<>();

    public void registerNavigationListener(ReaderFragment screen, Object target) {
        screens.put(target, screen);
    }

    public void setCurrentScreen(ReaderFragment screen, Object target) {
        screens.put(target, screen);
    }

    /** The local store: the publications catalog. */
    public void openLocalStore(RouterFragment router) {
        publications(router);
    }

    public void openBookmarks(RouterFragment router) {
        show(router, "bookmarks.BookmarksFragment", null);
    }

    /** Arguments of the issue's article list; fromReader marks a list opened from the page view. */
    public Bundle createArticleArgs(String title, String cid, String issueId, String serviceName, boolean fromReader) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("cid", cid);
        args.putString("issue_id", issueId);
        args.putString("service_name", serviceName);
        args.putBoolean("from_reader", fromReader);
        return args;
    }

    /** The issue's article list; a picked article comes back as result 3 under requestCode. */
    public void openArticles(RouterFragment router, Bundle args, int requestCode) {
        app.pages.MyLibraryItemFragment fragment = new app.pages.MyLibraryItemFragment();
        fragment.setArguments(args);
        fragment.requestCode = requestCode;
        router.showFragment(fragment, null, () -> { });
    }

    /** The web viewer screen for args' "WEB_URL" on the router. */
    public void openFragment(RouterFragment router, Bundle args) {
        com.evsanor.pressreader.android.oem.fragment.kym.KymWebViewerFragment fragment = new com.evsanor.pressreader.android.oem.fragment.kym.KymWebViewerFragment();
        fragment.setArguments(args);
        router.showFragment(fragment, null, () -> { });
    }

    /** The bundles that give access to the titles in args' "cids", as payment options on the router. */
    public void openBundles(RouterFragment router, Bundle args) {
        if (router != null) {
            show(router, "payment.ui.PaymentOptionsFragment", args);
        }
    }

    /** The app's settings over the current screen. */
    public void openSettings(RouterFragment dialogRouter) {
        if (dialogRouter != null) {
            show(dialogRouter, settings.SettingsFragment.class.getName(), null);
        }
    }

    public void showFontSettings(Context context) {
        articleui.ArticleTextStyle.INSTANCE.showSizeDialog(context);
    }

    /** Reading needs an account: sign-in is offered. */
    public void requestAccess(Context context) {
        openSignIn(context);
    }

    /** The activities the app shows, looked up by context. */
    public static final of.ActivityHost.Registry hosts = new of.ActivityHost.Registry();

    /** Sign-in over the activity's dialog router; requestCode comes back as its result. */
    public void openSignInForResult(Activity activity, Bundle args, int requestCode) {
        openSignIn(activity == null ? null : getRouter(activity), args, requestCode);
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

    /** Registration for a payment step; source names where it was asked from. */
    public void registerAccount(RouterFragment dialogRouter, String source, Runnable callback) {
        Bundle args = new Bundle();
        args.putString("source", source);
        openRegistration(dialogRouter, args, -1);
    }

    /** Sign-in for a payment step; source names where it was asked from. */
    public void authorizeAccount(RouterFragment dialogRouter, String source, Runnable callback) {
        Bundle args = new Bundle();
        args.putString("source", source);
        openSignIn(dialogRouter, args, -1);
    }

    public app.auth.KeyAuthorizer forActivity(Activity activity) {
        return new app.auth.KeyAuthorizer(createAuthorizationPresenter(activity));
    }

    /** Text search on the router; the intent's extras (search_text, issue_cid, requestForResult) are its arguments. */
    public void showSearch(RouterFragment router, Intent intent) {
        if (router != null) show(router, "search.SearchFragment", intent.getExtras());
    }

    /** The order screen of cid's issue of date ("yyyyMMdd") on serviceName, where the issue is picked, opened or downloaded; it goes over the screens (an issues list) of the router's activity. */
    public void openNewspaper(RouterFragment router, String cid, String serviceName, String date, int requestCode) {
        if (router == null) return;
        RouterFragment dialogRouter = getRouter(router.requireContext());
        Bundle args = new Bundle();
        args.putString("new_order_cid", cid);
        args.putString("new_order_date", date);
        args.putString("service_name", serviceName);
        args.putBoolean("forceDownload", false);
        args.putInt("requestForResult", requestCode);
        show(dialogRouter != null ? dialogRouter : router, "pritavel.OrderFragment", args);
    }

    /** Back to the main screen: the home screen in the main router (nothing without one). */
    public void showMain(RouterFragment router) {
        if (router != null) openHome(router);
    }

    /** Opens the issue in the reader (nothing without one). */
    public void open(app.library.Issue issue) {
        if (issue != null) app.di4.AppContainer.getInstance().context.startActivity(createIntent(issue).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** The downloaded issues: the library screen in the router (nothing without one). */
    public void showDownloads(RouterFragment router) {
        if (router != null) show(router, "library.LibraryFragment", null);
    }
}
