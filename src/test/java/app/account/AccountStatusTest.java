/*
 * Robolectric tests that drive the account check ending an issue order and record each completion
 * flag in a list. Most tests build a fresh order on a themed activity, plant a service and an
 * account in its state, and feed a restriction flag to the status consumer. One test instead runs
 * the whole order against a local stub server. Dialogs are read and clicked through the main
 * looper before the recorded completions are checked.
 */
package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import app.config.AppConfiguration;
import app.feed.IssueInfoRequest;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.AuthService;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The account check that ends an issue order: it reads on, or asks about the trial or the expired plan. */
@RunWith(RobolectricTestRunner.class)
public class AccountStatusTest {
    private final AppConfiguration config = new AppConfiguration();
    /**
     * Completion flags in arrival order; one test appends twice.
     */
    private final List<Boolean> ends = new ArrayList<>();
    private ConnectionCallback order;

    private void newOrder() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        // AppCompat dialogs need an AppCompat theme on their context, so the activity gets one
        // before the order shows anything.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        order = new ConnectionCallback(activity, app.di4.AppContainer.getInstance().getEditionCache(), null, config, null, null, null, null, null, null, null);
        order.completionRouter = ends::add;
    }

    private void check(UserAccount account, boolean restricted) {
        newOrder();
        order.state.service = new Service(1, "main", null);
        order.state.account = account;
        new AccountStatusConsumer(order, 0).accept(restricted);
        // Idling the main looper runs whatever the consumer posted, so any dialog is already
        // showing when check returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String clickLatest(int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The message is read before the click, because the click may close the dialog.
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return message;
    }

    @Test
    public void trialAccountConfirmsReadingOnItsCredits() {
        config.account.trialDialogEnabled = true;
        UserAccount account = new UserAccount();
        account.trialOnly = true;
        account.credits = 3;
        check(account, false);
        String message = clickLatest(DialogInterface.BUTTON_POSITIVE);
        // With the trial dialog enabled, a trial-only account with 3 credits is asked to confirm.
        // The message names the trial and ends with the count, and confirming completes with true.
        assertTrue(message, message.contains("Trial") && message.endsWith("3"));
        assertEquals(List.of(true), ends);
    }

    @Test
    public void inactiveAccountIsToldSoAndTheOrderEnds() {
        // A default account is treated as inactive, and its confirmation ends the order with
        // false.
        check(new UserAccount(), false);
        assertEquals("Your subscription is not active.", clickLatest(DialogInterface.BUTTON_POSITIVE));
        assertEquals(List.of(false), ends);
    }

    @Test
    public void signedInReaderOrdersATitleOfHisBundleWithoutDialog() throws Exception {
        // Port 0 lets the stub server take any free port, and the service path is then pointed at
        // that port.
        server.Server server = new server.Server(0, Paths.get("stubs/server/data"));
        try {
            IssueInfoRequest.serverPaths.put("Productive", "http://127.0.0.1:" + server.port() + "/services/");
            Service service = new Service(1, "main", null);
            service.userName = "reader@example.com";
            service.activationNumber = "1001";
            AuthService.authorize(service);
            newOrder();
            order.onComplete = ends::add;
            order.init("cp01", service);
            order.start();
            // Polls at most 200 times at 25 ms, about five seconds, idling the looper each time so
            // replies reach the main thread.
            for (int i = 0; i < 200 && ends.size() < 1; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(order.state.account.isStatusOne());
            assertNull(ShadowDialog.getLatestDialog());
            assertEquals(List.of(true), ends);
        } finally {
            // Stops the server even when an assertion fails.
            server.stop();
        }
    }

    @Test
    public void restrictedOrTrialAccountsReadWithoutDialog() {
        UserAccount trial = new UserAccount();
        trial.trialOnly = true;
        trial.credits = 3;
        // The trial dialog flag is left unset here. A default account passed with restricted true
        // also reads on, so both completions land as true in the same list.
        check(trial, false);
        UserAccount inactive = new UserAccount();
        check(inactive, true);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(List.of(true, true), ends);
    }

    @Test
    public void missingAccountOffersRetry() {
        // With no account at all, the dialog reports an unreachable server, and its negative
        // button ends the order with false.
        check(null, false);
        assertEquals("The server could not be reached.", clickLatest(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(List.of(false), ends);
    }
}
