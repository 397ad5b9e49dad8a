/*
 * Drives the Main activity under Robolectric through its launch steps, back handling, activity
 * results and deep links. Activities are mostly built through launch, which first hooks the
 * container's result dispatcher into the current Application; the field main is a fully set-up
 * activity made for each test, and some tests build more. State outlives a test in the
 * AppContainer singleton, so @After removes launch preference keys, config changes are undone in
 * finally blocks and token tests end with signOut. Link tests run inside Screens.StandIn and poll
 * with waitFor until the expected screen or text shows.
 */
package com.evsanor.pressreader.android.oem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.StrictMode;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import app.accounts.consent.AuthorizationFragment;
import app.feed.IssueInfoRequest;
import app.onboarding.RegistrationFragment;
import com.evsanor.chinapress.android.R;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.AuthService;
import com.evsanor.pressreader.android.flow.base.FlowRouterFragment;
import publications.CatalogFragment;
import settings.SettingsFragment;
import ui.widget.WidgetFragment;
import androidx.lifecycle.ViewModelProvider;
import app.base.ReaderFragment;
import app.di4.AppContainer;
import app.home.HomeFragment;
import app.launch.SplashEvent;
import app.launch.SplashViewModel;
import gg.ListenerHolder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import support.Screens;

/** Main as the manifest's Application builds it: the splash, back, activity results and deep links. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
    /**
     * JUnit makes a new test object per test, so each test gets its own activity, taken through
     * create, start, resume and visible by setup().
     */
    private final Main main = launch().setup().get();

    /** The container is built once per process, so each test's Application gets its result dispatcher as the container's own did. */
    private static ActivityController<Main> launch() {
        return launch(null);
    }

    private static ActivityController<Main> launch(Intent link) {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(AppContainer.getInstance().activityResultDispatcher);
        return Robolectric.buildActivity(Main.class, link);
    }

    private SplashViewModel viewModel() {
        // With main as owner and its own factory, the provider returns the SplashViewModel main
        // already uses, so events set here are the ones the activity reads.
        return new ViewModelProvider(main, main.viewModelProvider).get(SplashViewModel.class);
    }

    private static void idle() {
        // Advances the main looper's clock by one second and runs whatever falls due, so posted
        // and briefly delayed launch steps take effect.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** The launch steps leave their marks in the container's settings: put them back for later tests. */
    @After
    public void putBackLaunchSteps() {
        // apply() updates the in-memory preferences at once, so the next test starts without
        // consent, splash or onboarding marks.
        AppContainer.getInstance().getAppSettings().preferences.edit().remove("GdprAccepted").remove("is_splash_passed")
                .remove("last_time_splash_login_shown").remove("need_show_onboarding").apply();
    }

    @Test
    public void launchShowsTheSplashThenConsentThenTheLoginSplash() {
        // Only created, not started: the splash sits on the dialog router as a ListenerHolder
        // while the main router stays empty.
        ActivityController<Main> controller = launch().create();
        assertTrue(controller.get().getDialogRouter().getTopFragment() instanceof ListenerHolder);
        assertFalse(controller.get().getRouter().hasFragments());
        controller.start().resume().visible();
        Main main = controller.get();
        assertTrue(main.getRouter().getTopFragment() instanceof HomeFragment);
        // GDPR consent first, over the start screen.
        assertTrue(main.getDialogRouter().getTopFragment() instanceof WidgetFragment);
        main.getDialogRouter().getTopFragment().requireView().findViewById(R.id.gdpr_accept).performClick();
        idle();
        assertTrue(AppContainer.getInstance().getAppSettings().preferences.getBoolean("GdprAccepted", false));
        // Accepting records GdprAccepted and removes the consent screen from the whole dialog
        // stack, not only from its top.
        assertFalse(main.getDialogRouter().fragments().stream().anyMatch(f -> f instanceof WidgetFragment));
        // Then the login splash: sign-in, whose result comes back as the login request.
        assertTrue(main.getDialogRouter().getTopFragment() instanceof AuthorizationFragment);
        // The sign-in screen carries 4001 as requestForResult;
        // activityResultsAreRoutedByRequestCode feeds that code back to Main.
        assertEquals(4001, main.getDialogRouter().getTopFragment().requireArguments().getInt("requestForResult"));
    }

    @Test
    public void theLaunchDestinationsOpenTheirScreens() {
        idle();
        SplashViewModel viewModel = viewModel();
        viewModel.navigateTo("DESTINATION_SCREEN_SIGN_UP");
        idle();
        assertTrue(main.getDialogRouter().getTopFragment() instanceof RegistrationFragment);
        // Clearing the main router first makes sure the HomeFragment checked below comes from the
        // navigateTo call and not from the launch.
        main.getRouter().clearFragments();
        viewModel.navigateTo("DESTINATION_SCREEN_HOME");
        idle();
        assertTrue(main.getRouter().getTopFragment() instanceof HomeFragment);
    }

    @Test
    public void backClosesTheAppFromTheSplash() {
        Main splash = launch().create().get();
        splash.onBackPressed();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void anExtendedSplashLeavesForTheStartScreenWhenTheLaunchNeedsNoSplash() {
        app.config.AppConfiguration config = AppContainer.getInstance().getAppConfiguration();
        // The three flags live on the container's shared configuration, so they are saved here and
        // restored in finally; the test sets an extended splash and required login but disables
        // the login splash, and the launch must still end on the start screen.
        boolean extended = config.splashConfig.useExtendedSplash, required = config.featureFlags.loginRequired, splash = config.loginSettings.splashEnabled;
        config.splashConfig.useExtendedSplash = config.featureFlags.loginRequired = true;
        config.loginSettings.splashEnabled = false;
        try {
            Main started = launch().setup().get();
            idle();
            assertTrue(started.getRouter().getTopFragment() instanceof HomeFragment);
            assertFalse(started.getDialogRouter().fragments().stream().anyMatch(f -> f instanceof gg.ExtendedSplashFragment));
        } finally {
            config.splashConfig.useExtendedSplash = extended;
            config.featureFlags.loginRequired = required;
            config.loginSettings.splashEnabled = splash;
        }
    }

    @Test
    public void backTakesTheDialogStackFirstThenLeavesFromTheRootScreen() {
        idle();
        // Back on the consent screen dismisses it.
        main.onBackPressed();
        // A plain ReaderFragment on an otherwise empty dialog stack: back removes it and leaves
        // the activity running.
        main.getDialogRouter().openFragment(new ReaderFragment());
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertFalse(main.getDialogRouter().hasFragments());
        // With no dialogs left, back from the root screen finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void aScreenUnderAnotherFinishesItselfOnly() {
        idle();
        ReaderFragment under = new ReaderFragment(), over = new ReaderFragment();
        main.getDialogRouter().showFragment(under, null, () -> { });
        main.getDialogRouter().showFragment(over, null, () -> { });
        // Finishing the lower fragment must not take the one above with it; the removal shows only
        // after the looper runs.
        under.finish();
        idle();
        assertFalse(under.isAdded());
        assertTrue(over.isAdded());
        over.finish();
        idle();
        assertFalse(over.isAdded());
    }

    @Test
    public void activityResultsAreRoutedByRequestCode() {
        idle();
        SplashViewModel viewModel = viewModel();
        // Request 4004 with result code 2 marks the splash as passed in the user settings.
        main.onActivityResult(4004, 2, null);
        assertTrue(viewModel.userSettings.preferences.getBoolean("is_splash_passed", false));

        // Events are reset to null before each result so the assert sees only the event that
        // result posts.
        viewModel.events.setValue(null);
        main.onActivityResult(4005, Activity.RESULT_OK, null);
        assertTrue(viewModel.events.getValue() instanceof SplashEvent.Done);

        viewModel.events.setValue(null);
        main.onActivityResult(4002, Activity.RESULT_CANCELED, null);
        assertTrue(viewModel.events.getValue() instanceof SplashEvent.Done);

        viewModel.events.setValue(null);
        // A cancelled 4001 posts nothing, while 4001 with RESULT_OK and a destination extra leads
        // to a Login event once the looper runs.
        main.onActivityResult(4001, Activity.RESULT_CANCELED, null);
        assertEquals(null, viewModel.events.getValue());
        main.onActivityResult(4001, Activity.RESULT_OK, new Intent().putExtra("DESTINATION_SCREEN_KEY", "DESTINATION_SCREEN_SIGN_UP"));
        idle();
        assertTrue(viewModel.events.getValue() instanceof SplashEvent.Login);
    }

    private static Intent link(String query) {
        // Every link uses the app's own scheme and the home host, with the query deciding what it
        // carries, such as a token or an article id.
        return new Intent(Intent.ACTION_VIEW, Uri.parse("com.evsanor.chinapress.android://home?" + query));
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        Screens.collect(view, texts);
        return texts;
    }

    /**
     * Up to 100 rounds of Screens.idle, stopping as soon as the condition holds; the final assert
     * makes a timeout fail the test instead of passing silently.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) Screens.idle();
        assertTrue(done.getAsBoolean());
    }

    /** A token as the service's web sign-in gives it for a link. */
    private static String token(String user, String password) throws Exception {
        // A separate Service is authorized so the token can be made without touching the app's
        // current service.
        Service web = new Service(1, "main", null);
        web.userName = user;
        web.activationNumber = password;
        AuthService.authorize(web);
        return web.token;
    }

    @Test
    public void tokenLinksSignTheAccountInWhileRunningAndAtAColdStartAndTheSignInStaysAway() throws Exception {
        // The current service belongs to the container and outlives the test, so it is signed out
        // in finally whatever happens.
        Service service = AppContainer.getInstance().getServiceHolder().getCurrentService();
        try (Screens.StandIn standIn = new Screens.StandIn()) {
            idle();
            // The launch steps: consent, then the login splash, which the reader closes.
            main.getDialogRouter().getTopFragment().requireView().findViewById(R.id.gdpr_accept).performClick();
            idle();
            ((AuthorizationFragment) main.getDialogRouter().getTopFragment()).requireView().findViewById(R.id.dialog_close).performClick();
            idle();
            // A token link while running: the navigation bar comes to show the account's name and
            // no sign-in dialog is left.
            main.onNewIntent(link("token=" + token("reader@example.com", "1001")));
            waitFor(() -> texts(main.findViewById(R.id.navigation_bar)).contains("Reader"));
            assertTrue(service.m());
            assertFalse(main.getDialogRouter().fragments().stream().anyMatch(f -> f instanceof AuthorizationFragment));
            // Kept so the check below can see that a link with a bad token leaves the earlier
            // sign-in's token in place.
            String token = service.token;
            main.onNewIntent(link("token=wrong"));
            waitFor(() -> token.equals(service.token));

            // A cold start with another account's token signs that account in directly, again
            // without the sign-in dialog.
            Main cold = launch(link("token=" + token("family@example.com", "2002"))).setup().get();
            waitFor(() -> texts(cold.findViewById(R.id.navigation_bar)).contains("Family"));
            assertFalse(cold.getDialogRouter().fragments().stream().anyMatch(f -> f instanceof AuthorizationFragment));
        } finally {
            signOut(service);
        }
    }

    @Test
    public void aNewUsersFirstStartByATokenLinkEndsTheSplashAndBackFromAnArticleGoesHome() throws Exception {
        Service service = AppContainer.getInstance().getServiceHolder().getCurrentService();
        try (Screens.StandIn standIn = new Screens.StandIn()) {
            Main cold = launch(link("token=" + token("family@example.com", "2002"))).setup().get();
            waitFor(() -> texts(cold.findViewById(R.id.navigation_bar)).contains("Family"));
            // Signed in by the link, the new user still gets the consent screen; accepting it
            // leaves the dialog stack empty, ending the launch steps.
            cold.getDialogRouter().getTopFragment().requireView().findViewById(R.id.gdpr_accept).performClick();
            idle();
            assertFalse(cold.getDialogRouter().hasFragments());
            cold.onNewIntent(link("article_id=a1"));
            // An article link opens the article view on the main router; back from it returns to
            // HomeFragment rather than finishing.
            waitFor(() -> cold.getRouter().getTopFragment() instanceof FlowRouterFragment);
            cold.onBackPressed();
            assertFalse(cold.isFinishing());
            assertTrue(cold.getRouter().getTopFragment() instanceof HomeFragment);
        } finally {
            signOut(service);
        }
    }

    @Test
    public void aTokenLinksSignInIsKeptAtARestart() throws Exception {
        try (Screens.StandIn standIn = new Screens.StandIn()) {
            Main cold = launch(link("token=" + token("family@example.com", "2002"))).setup().get();
            waitFor(() -> texts(cold.findViewById(R.id.navigation_bar)).contains("Family"));
            // After the restart the current service is still signed in, and a fresh launch without
            // a link shows the same account.
            Screens.restart();
            assertFalse(AppContainer.getInstance().getServiceHolder().getCurrentService().isGuest());
            Main restarted = launch().setup().get();
            waitFor(() -> texts(restarted.findViewById(R.id.navigation_bar)).contains("Family"));
        } finally {
            // Signs out whichever service is current when the test ends.
            signOut(AppContainer.getInstance().getServiceHolder().getCurrentService());
        }
    }

    private static void signOut(Service service) {
        // Resets the shared service in place to a guest state: no token, user name or profile, not
        // authorized, anonymous.
        service.token = service.userName = null;
        service.authorized = false;
        service.anonymous = true;
        service.profile = null;
    }

    @Test
    public void articleLinksOpenTheArticleViewAsAHomeTap() throws Exception {
        // As on a device: a request's bytes going out tell the sending thread's policy, and the main thread's dies on network.
        okhttp3.OkHttpClient client = IssueInfoRequest.http();
        IssueInfoRequest.client = client.newBuilder().eventListener(new okhttp3.EventListener() {
            @Override
            public void requestHeadersStart(okhttp3.Call call) {
                // Reports network use to the policy of the thread that is sending the headers,
                // which is where StrictMode decides.
                dalvik.system.BlockGuard.getThreadPolicy().onNetwork();
            }
        }).build();
        // Set on the test's thread, which is Robolectric's main thread, so a request sent from it
        // throws instead of going out.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeathOnNetwork().build());
        try (Screens.StandIn standIn = new Screens.StandIn()) {
            Main cold = launch(link("article_id=a1")).setup().get();
            // Waits for the article view and for its title text, so the article has loaded without
            // tripping the policy.
            waitFor(() -> cold.getRouter().getTopFragment() instanceof FlowRouterFragment
                    && texts(cold.getRouter().getTopFragment().requireView()).contains("City council opens new library"));
            // The link's home is under the article.
            assertTrue(cold.getRouter().fragments().get(0) instanceof HomeFragment);
            // A second article link on the running activity brings the other article up in the top
            // fragment.
            cold.onNewIntent(link("article_id=a5"));
            waitFor(() -> texts(cold.getRouter().getTopFragment().requireView()).contains("Night market returns"));
        } finally {
            // Both the thread policy and the client are global, so they are restored even when the
            // test fails.
            StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.LAX);
            IssueInfoRequest.client = client;
        }
    }

    @Test
    public void linksOpenTheirScreenAtAColdStartAndHomeLinksDoNotStack() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("com.evsanor.chinapress.android://catalog"));
        // Checks that the manifest resolves the catalog link to Main before an activity is built
        // with it.
        assertEquals(Main.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(link, 0).activityInfo.name);
        // Built directly with the link as its launch intent; the catalog screen should then be on
        // top of the main router.
        Main cold = Robolectric.buildActivity(Main.class, link).setup().get();
        idle();
        assertTrue(cold.getRouter().getTopFragment() instanceof CatalogFragment);

        idle();
        // Three home links to the running activity must leave a single HomeFragment on the main
        // router, not three stacked.
        for (int i = 0; i < 3; i++) {
            main.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("com.evsanor.chinapress.android://home")));
            idle();
        }
        assertEquals(1, main.getRouter().fragments().stream().filter(f -> f instanceof HomeFragment).count());
    }

    @Test
    public void settingsOpenFromTheNavigationBar() {
        idle();
        ViewGroup bar = main.findViewById(R.id.navigation_bar);
        View settingsButton = null;
        // Finds the bar's Button whose text equals the settings string; clicking it should open
        // SettingsFragment on the dialog router.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof Button && main.getString(R.string.main_settings).contentEquals(((Button) bar.getChildAt(i)).getText())) {
                settingsButton = bar.getChildAt(i);
            }
        }
        settingsButton.performClick();
        assertTrue(main.getDialogRouter().getTopFragment() instanceof SettingsFragment);
    }
}
