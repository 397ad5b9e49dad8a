/*
 * Drives Main's sign-in, device choice, recovery and registration under Robolectric against the
 * local server that Screens.StandIn runs. start() launches Main, whose first step is the consent
 * screen; openForm accepts it to reach the AuthorizationFragment form, and the helpers type, click
 * and then poll with waitFor while idling the main looper, since server replies arrive from other
 * threads. The current Service's account fields are copied in start() and written back in stop(),
 * together with removing launch preferences and restoring the internal-storage setting, so tests
 * do not carry a signed-in account into one another. restart() replaces the container, so the
 * server address and the service reference must be set again before Main is relaunched.
 */
package app.accounts;

import support.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Environment;
import app.account.StorageUtils;
import app.feed.IssueInfoRequest;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import auth.SignupFragment;
import com.auth0.android.provider.WebAuthProvider;
import com.auth0.android.result.Credentials;
import app.accounts.consent.AuthorizationFragment;
import app.accounts.consent.EmailConsentFragment;
import app.onboarding.RegistrationFragment;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import app.di4.AppContainer;
import app.home.HomeFragment;
import com.evsanor.chinapress.android.R;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.oem.Main;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import payment.ui.PaymentOptionsFragment;

/** Sign-in from Main's launch steps (the login splash after the consent), against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * Owns the local server; stop() closes it after each test.
     */
    private Screens.StandIn standIn;
    private Service service;
    /**
     * Snapshot of the service's account fields taken before the test signs anyone in.
     */
    private Service saved;
    /**
     * Internal-storage setting as read in start(); stop() passes it back.
     */
    private boolean internalStorage;
    private Main main;

    @Before
    public void start() throws Exception {
        standIn = new Screens.StandIn();
        service = AppContainer.getInstance().getServiceManager().getCurrentService();
        // A new Service with the same id, name and url receives copies of the account fields,
        // which makes it a detached snapshot.
        saved = copy(service, new Service(service.id, service.name, service.url));
        internalStorage = AppContainer.getInstance().getSettings().isInternalStorageAccepted();
        main = Robolectric.buildActivity(Main.class).setup().get();
        idle();
    }

    @After
    public void stop() {
        // Removes these three keys, so values written by this test's launch steps do not reach the
        // next test's launch.
        AppContainer.getInstance().getAppSettings().preferences.edit().remove("GdprAccepted").remove("is_splash_passed")
                .remove("last_time_splash_login_shown").apply();
        AppContainer.getInstance().getSettings().setOfflineMode(internalStorage, false);
        copy(saved, service);
        standIn.close();
    }

    /**
     * Copies only the account fields, not id, name or url, and returns the target so it can be
     * used inline when the snapshot is built.
     */
    private static Service copy(Service from, Service to) {
        to.userName = from.userName;
        to.activationNumber = from.activationNumber;
        to.token = from.token;
        to.userId = from.userId;
        to.authorized = from.authorized;
        to.anonymous = from.anonymous;
        to.profile = from.profile;
        to.b = from.b;
        return to;
    }

    /**
     * Runs main-looper tasks due within the next 100 ms of looper time.
     */
    static void idle() {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /**
     * Polls up to 100 times, idling and then sleeping 30 ms each round. The final assertion
     * re-evaluates the condition, so a test fails here if the condition never came true.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(30);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * The latest dialog must be an appcompat AlertDialog, otherwise the cast throws. The argument
     * is a DialogInterface button constant.
     */
    static void click(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    /** The launch's consent, accepted, then its login splash: the form. */
    private AuthorizationFragment openForm() {
        // The launch's top dialog fragment is the consent screen; accepting it brings up the login
        // splash.
        main.getDialogRouter().getTopFragment().requireView().findViewById(R.id.gdpr_accept).performClick();
        idle();
        return form();
    }

    /**
     * The form may be hosted by the dialog router or by the activity, so both fragment lists are
     * searched. Only an added form counts, and null means the form has closed, which is what
     * several waits look for.
     */
    private AuthorizationFragment form() {
        List<Fragment> fragments = new ArrayList<>(main.getDialogRouter().getChildFragmentManager().getFragments());
        fragments.addAll(main.getSupportFragmentManager().getFragments());
        for (Fragment f : fragments) {
            if (f instanceof AuthorizationFragment && f.isAdded()) return (AuthorizationFragment) f;
        }
        return null;
    }

    private List<String> navigationBar() {
        List<String> texts = new ArrayList<>();
        texts(main.findViewById(R.id.navigation_bar), texts);
        return texts;
    }

    /**
     * Gives the text of the latest dialog's standard message view, or null when that dialog has
     * none.
     */
    private static String message() {
        TextView text = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        return text == null ? null : text.getText().toString();
    }

    private static void type(AuthorizationFragment form, int id, String text) {
        ((EditText) form.requireView().findViewById(id)).setText(text);
    }

    /**
     * Writes all three fields, empty strings included, and then presses authorize, so both server
     * replies and local checks can be reached.
     */
    private static void fill(AuthorizationFragment form, String user, String password, String client) {
        type(form, R.id.authorization_user_name_edit, user);
        type(form, R.id.authorization_password_edit, password);
        type(form, R.id.authorization_client_name_edit, client);
        form.requireView().findViewById(R.id.authorization_btn_authorize).performClick();
    }

    /**
     * Collects the text of every TextView in the tree, depth first. navigationBar relies on this
     * to find the account's nickname anywhere under the bar.
     */
    static void texts(View view, List<String> out) {
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
    }

    @Test
    public void goodSignInOfAnAccountAsksNoEmailConsentAndMainShowsTheNicknameAlsoAfterARelaunchAndARestart() throws Exception {
        AuthorizationFragment form = openForm();
        fill(form, "reader@example.com", "1001", "City Library");
        waitFor(() -> form() == null);
        assertTrue(service.isAuthorized());
        assertEquals("reader@example.com", service.userName);
        assertFalse(main.getRouter().getTopFragment() instanceof EmailConsentFragment);
        // The nickname "Reader" in the navigation bar shows that the account's profile has loaded.
        waitFor(() -> navigationBar().contains("Reader"));
        assertTrue(main.getRouter().getTopFragment() instanceof HomeFragment);
        // A relaunch with no further waiting must show the nickname at once, so it was kept from
        // the sign-in.
        main = Robolectric.buildActivity(Main.class).setup().get();
        idle();
        assertTrue(navigationBar().contains("Reader"));
        // A restart starts with the reader still signed in.
        restart();
        assertTrue(service.isAuthorized() && !service.isGuest());
        waitFor(() -> navigationBar().contains("Reader"));
    }

    /** A restart: a new container over the same storage, and Main launched again. */
    private void restart() {
        Screens.restart();
        // The new container points the server at the shipped address: back to the stand-in's.
        IssueInfoRequest.serverPaths.put("Productive", "http://127.0.0.1:" + standIn.server.port() + "/services/");
        service = AppContainer.getInstance().getServiceManager().getCurrentService();
        main = Robolectric.buildActivity(Main.class).setup().get();
    }

    @Test
    public void wrongPasswordShowsTheServersError() throws Exception {
        AuthorizationFragment form = openForm();
        fill(form, "reader@example.com", "9999", "City Library");
        // Password 9999 is refused by the server, whose error shows while the form stays open.
        waitFor(() -> main.getString(R.string.error_user_authorization).equals(message()));
        assertNotNull(form());
        assertTrue(!service.isAuthorized());
        // After a restart the mistyped name, kept without a token, is a guest's: the payment options offer Sign in.
        restart();
        idle();
        // After the restart, nobody is signed in, so the launch brings the form up again; closing
        // it lets the home be used.
        form().requireView().findViewById(R.id.dialog_close).performClick();
        View prompt = paymentOptionsSignInPrompt();
        waitFor(() -> prompt.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aFullAccountListsItsDevicesAndUnregisteringOneActivatesThisOne() throws Exception {
        AuthorizationFragment form = openForm();
        fill(form, "family@example.com", "2002", "Reading phone");
        // A new device name on this account gets the error_response_201 dialog. Confirming it
        // opens the list of registered devices, and picking the first one unregisters it and signs
        // this device in.
        waitFor(() -> main.getString(R.string.error_response_201).equals(message()));
        click(DialogInterface.BUTTON_POSITIVE);
        ListView devices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("Kitchen tablet", devices.getAdapter().getItem(0));
        devices.performItemClick(devices.getAdapter().getView(0, null, devices), 0, 0);
        waitFor(() -> navigationBar().contains("Family"));
        assertTrue(service.isAuthorized());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w400dp-h1600dp")
    public void anAccountWithoutABundleGetsThePaywallOnAnArticleOfACoveredTitle() throws Exception {
        // With the device name the server already lists, no device dialog has to be answered
        // before the nickname appears.
        fill(openForm(), "family@example.com", "2002", "Kitchen tablet");
        waitFor(() -> navigationBar().contains("Family"));
        assertPaywallOnTheLibraryArticle();
    }

    /** "City council opens new library" tapped on the home shows its paywall, not its body. */
    private void assertPaywallOnTheLibraryArticle() throws InterruptedException {
        View root = openTheLibraryArticle();
        // Waits until the paywall button both exists and is shown. The article's body sentence
        // must then be absent.
        waitFor(() -> root.findViewById(R.id.paywall_button) != null && root.findViewById(R.id.paywall_button).isShown());
        assertNull(Screens.find(root, "It holds forty thousand books."));
    }

    /** "City council opens new library" tapped on the home. */
    private View openTheLibraryArticle() throws InterruptedException {
        View root = main.getWindow().getDecorView();
        waitFor(() -> Screens.find(root, "City council opens new library") != null);
        View article = Screens.find(root, "City council opens new library");
        while (!article.hasOnClickListeners()) article = (View) article.getParent();
        article.performClick();
        return root;
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w400dp-h1600dp")
    public void clearingAllDataSignsTheRunningAppOutAndTheGuestGetsThePaywallWhereTheReaderReadInFull() throws Exception {
        fill(openForm(), "reader@example.com", "1001", "City Library");
        waitFor(() -> navigationBar().contains("Reader"));
        View root = openTheLibraryArticle();
        waitFor(() -> Screens.find(root, "It holds forty thousand books.") != null);
        main.onBackPressed();
        // Settings, Clear data: "Clear all data", then Delete.
        settings.SettingsScreenTest.openSettings(main).requireView().findViewById(R.id.itemDataManagement).performClick();
        idle();
        ListView levels = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Picks the third level (index 2). getChildAt needs the list to be laid out already, which
        // the idle above ensures.
        levels.performItemClick(levels.getChildAt(2), 2, 2);
        click(DialogInterface.BUTTON_POSITIVE);
        // Losing the nickname shows that the running app was signed out.
        waitFor(() -> !navigationBar().contains("Reader"));
        // As at a first start, the consent and then the sign-in form, which the guest closes; back leaves the settings.
        openForm().requireView().findViewById(R.id.dialog_close).performClick();
        main.onBackPressed();
        assertPaywallOnTheLibraryArticle();
    }

    @Test
    public void signingInFromThePaymentOptionsTakesTheirSignInPromptAway() throws Exception {
        openForm().requireView().findViewById(R.id.dialog_close).performClick();
        View prompt = paymentOptionsSignInPrompt();
        // The tap position below is computed from the text layout, so the wait also requires that
        // layout to exist.
        waitFor(() -> prompt.getVisibility() == View.VISIBLE && ((TextView) prompt.findViewById(R.id.product_sign_in)).getLayout() != null);
        TextView link = prompt.findViewById(R.id.product_sign_in);
        // x points one character into the "Sign in" words and y just under the first line's top,
        // both offset by padding, so the DOWN/UP pair lands on those words rather than elsewhere
        // in the text. This assumes the words sit on the first line.
        float x = link.getLayout().getPrimaryHorizontal(link.getText().toString().indexOf("Sign in") + 1) + link.getTotalPaddingLeft();
        float y = link.getLayout().getLineTop(0) + link.getTotalPaddingTop() + 1;
        link.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        link.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        fill(form(), "reader@example.com", "1001", "City Library");
        // After signing in here, the form must close and the payment options must hide their
        // sign-in prompt.
        waitFor(() -> form() == null && prompt.getVisibility() == View.GONE);
    }

    /** An issue of a title without access, ordered from the home: the payment options' sign-in prompt. */
    private View paymentOptionsSignInPrompt() throws InterruptedException {
        idle();
        View root = main.getWindow().getDecorView();
        // Opens the title, then the issue tile for that date. The text is climbed up to its
        // ThumbnailView because the tile is what handles the click.
        waitFor(() -> Screens.find(root, "Morning Post") != null);
        Screens.find(root, "Morning Post").performClick();
        waitFor(() -> Screens.find(root, "May 2, 2024") != null);
        View tile = Screens.find(root, "May 2, 2024");
        while (!(tile instanceof com.evsanor.pressreader.android.v2.thumbnail.view.ThumbnailView)) tile = (View) tile.getParent();
        tile.performClick();
        // Order OK is pressed only once the order view model has loaded and is not busy.
        // Boolean.TRUE.equals treats a null inProgress as not busy.
        waitFor(() -> main.getDialogRouter().getTopFragment() instanceof pritavel.OrderFragment
                && ((pritavel.OrderFragment) main.getDialogRouter().getTopFragment()).getViewModel().isLoaded()
                && !Boolean.TRUE.equals(((pritavel.OrderFragment) main.getDialogRouter().getTopFragment()).getViewModel().inProgress));
        main.getDialogRouter().getTopFragment().requireView().findViewById(R.id.order_btn_ok).performClick();
        waitFor(() -> main.getDialogRouter().getTopFragment() instanceof PaymentOptionsFragment);
        return main.getDialogRouter().getTopFragment().requireView().findViewById(R.id.product_sign_in_container);
    }

    @Test
    public void withoutRequiredSignInTheStartChecksTheDeviceAndAsksAboutStorageOnlyWithoutSharedStorage() {
        // Counts dialogs shown so far. With storage mounted, another launch must not add any.
        int shown = ShadowDialog.getShownDialogs().size();
        Robolectric.buildActivity(Main.class).setup();
        idle();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        // Refreshes StorageUtils' state after the shadow's storage state changes, so the next
        // launch sees the removed storage.
        StorageUtils.updateState();
        try {
            Main started = Robolectric.buildActivity(Main.class).setup().get();
            idle();
            // The prompt's text includes a size, so the expected string is cut at " MB" and only
            // the part before it is compared.
            assertTrue(message().startsWith(started.getString(R.string.dlg_confirm_use_internal_memory, "").replaceAll(" MB.*", "")));
            click(DialogInterface.BUTTON_POSITIVE);
            assertTrue(AppContainer.getInstance().getSettings().isInternalStorageAccepted());
        } finally {
            // Restores mounted storage even if an assertion fails, so later tests start with it
            // mounted.
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            StorageUtils.updateState();
        }
    }

    @Test
    public void anAuth0SignUpSendsItsTokenAndACancelledOneLeavesItsScreen() throws Exception {
        // The credentials that WebAuthProvider hands to the sign-up when it asks.
        WebAuthProvider.answer = new Credentials("an-id-token");
        SignupFragment signup = new SignupFragment();
        main.getDialogRouter().openFragment(signup);
        idle();
        // Its progress (the start's prompt is appcompat's); the stand-in server can't check an
        // outside sign-in: it refuses, and the progress closes.
        Dialog progress = ShadowDialog.getLatestDialog();
        // The sign-up's progress is the framework AlertDialog, unlike the appcompat dialogs of the
        // launch steps.
        assertTrue(progress instanceof android.app.AlertDialog);
        waitFor(() -> !progress.isShowing());
        assertTrue(signup.isAdded());
        // A second sign-up is expected to remove itself: after idling, it is no longer added.
        SignupFragment cancelled = new SignupFragment();
        main.getDialogRouter().openFragment(cancelled);
        idle();
        assertFalse(cancelled.isAdded());
    }

    @Test
    public void emptyFieldsGetTheirErrorsAndTheTopmostTheFocus() {
        AuthorizationFragment form = openForm();
        // Remembers the latest dialog; no new dialog afterwards means the checks stopped the
        // request before any server call.
        Dialog before = ShadowDialog.getLatestDialog();
        // Password and client are empty: both get their errors, and the focus goes to the
        // password, the topmost empty field.
        fill(form, "reader@example.com", "", "");
        assertEquals(main.getString(R.string.error_empty_password), form.authorizationForm.authorizationPassword.getError().toString());
        assertEquals(main.getString(R.string.error_empty_clientname), form.authorizationForm.authorizationClientName.getError().toString());
        assertTrue(form.authorizationForm.authorizationPasswordEdit.hasFocus());
        // Now the user name is the topmost empty field and takes the focus, while the filled
        // client name loses its error.
        fill(form, "", "", "City Library");
        assertTrue(form.authorizationForm.authorizationUserNameEdit.hasFocus());
        assertNull(form.authorizationForm.authorizationClientName.getError());
        assertEquals(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void passwordRecoveryTellsItsOutcome() throws Exception {
        AuthorizationFragment form = openForm();
        // The recovery button switches the same form view to its recovery fields.
        form.requireView().findViewById(R.id.authorization_btn_recovery).performClick();
        type(form, R.id.recovery_user_name_edit, "nobody@example.com");
        form.requireView().findViewById(R.id.recovery_btn_recovery).performClick();
        // The server's reply text for an unknown account is shown as is.
        waitFor(() -> "Unknown account".equals(message()));
        type(form, R.id.recovery_user_name_edit, "reader@example.com");
        form.requireView().findViewById(R.id.recovery_btn_recovery).performClick();
        waitFor(() -> main.getString(R.string.recovery_password_sent).equals(message()));
    }

    @Test
    public void closingTheFormSignsNobodyIn() {
        AuthorizationFragment form = openForm();
        form.requireView().findViewById(R.id.dialog_close).performClick();
        idle();
        assertNull(form());
        assertTrue(!service.isAuthorized());
    }

    /** The form's Sign up button opens registration over Main. */
    private RegistrationFragment openRegistration() {
        openForm().requireView().findViewById(R.id.authorization_btn_signup).performClick();
        idle();
        assertNull(form());
        return (RegistrationFragment) main.getDialogRouter().getTopFragment();
    }

    /**
     * Sets the text and returns the field, so callers can read its error afterwards.
     */
    private static EditText field(RegistrationFragment registration, int id, String text) {
        EditText edit = registration.requireView().findViewById(id);
        edit.setText(text);
        return edit;
    }

    /**
     * Fills email, password, confirmation and a fixed first name, then presses create. The
     * confirmation field's id is spelled user_confrim_pwd.
     */
    private static void register(RegistrationFragment registration, String email, String password, String confirmation) {
        field(registration, R.id.user_email, email);
        field(registration, R.id.user_pwd, password);
        field(registration, R.id.user_confrim_pwd, confirmation);
        field(registration, R.id.user_first_name, "Nora");
        registration.requireView().findViewById(R.id.registration_create).performClick();
    }

    @Test
    public void aNewRegistrationWithACardSignsTheNewAccountInWithItsPasswordAndAsksItsEmailConsent() throws Exception {
        RegistrationFragment registration = openRegistration();
        // The card goes with its type and expiry, which the server needs beside its number.
        ((Spinner) registration.requireView().findViewById(R.id.payment_credit_card_type)).setSelection(1);
        // Card type index 1 with this number passes the card check.
        field(registration, R.id.payment_credit_card_number, "4111111111111111");
        register(registration, "nora@example.com", "s3cret", "s3cret");
        waitFor(() -> main.getString(R.string.account_created).equals(message()));
        assertEquals("nora@example.com", service.userName);
        // The new account is signed in with the password it registered, which is stored as
        // activationNumber.
        assertEquals("s3cret", service.activationNumber);
        assertTrue(service.isAuthorized());
        click(DialogInterface.BUTTON_POSITIVE);
        assertFalse(registration.isAdded());
        // The new account's e-mail consent; its Continue goes on to the home.
        assertTrue(main.getRouter().getTopFragment() instanceof EmailConsentFragment);
        main.getRouter().getTopFragment().requireView().findViewById(R.id.btn_yes).performClick();
        idle();
        assertTrue(main.getRouter().getTopFragment() instanceof HomeFragment);
    }

    @Test
    public void anExistingAddressIsRefused() throws Exception {
        register(openRegistration(), "reader@example.com", "pass", "pass");
        // The server refuses an address that already has an account, and nobody gets signed in.
        waitFor(() -> "Account already exists".equals(message()));
        assertTrue(!service.isAuthorized());
    }

    @Test
    public void formRulesStopTheSignUp() {
        RegistrationFragment registration = openRegistration();
        Dialog before = ShadowDialog.getLatestDialog();
        ((Spinner) registration.requireView().findViewById(R.id.payment_credit_card_type)).setSelection(1);
        EditText card = field(registration, R.id.payment_credit_card_number, "5105105105105100");
        // Breaks three rules at once: a number that does not match card type 1, an email the app
        // rejects, and differing passwords. Each field shows its own error.
        register(registration, "nora@example", "one", "two");
        assertEquals(main.getString(R.string.error_credit_card_number_not_match), card.getError().toString());
        assertEquals(main.getString(R.string.error_invalid_email), ((EditText) registration.requireView().findViewById(R.id.user_email)).getError().toString());
        assertEquals(main.getString(R.string.error_passwords_not_match), ((EditText) registration.requireView().findViewById(R.id.user_confrim_pwd)).getError().toString());
        field(registration, R.id.payment_credit_card_number, "4111111111111111");
        Spinner years = registration.requireView().findViewById(R.id.payment_credit_card_expire_year);
        // A year list holding only 2001 forces an expiry date the check refuses. That error goes
        // to a separate label, while the valid card number clears the card error.
        years.setAdapter(new ArrayAdapter<>(main, android.R.layout.simple_spinner_item, new String[]{"2001"}));
        register(registration, "nora@example.com", "one", "one");
        assertNull(card.getError());
        assertEquals(main.getString(R.string.error_expiration_date),
                ((TextView) registration.requireView().findViewById(R.id.invalid_expiration_date_error_label)).getText().toString());
        // No new dialog appeared, so neither attempt reached the server.
        assertEquals(before, ShadowDialog.getLatestDialog());
    }
}
