/*
 * Robolectric tests for several error paths: the connection error dialog and its callbacks,
 * progress dialogs dismissed after their window is gone, a failed issue request, a failed device
 * authorization, a failed favorite update, a shown error event, and replies mapped to purchase
 * results. Two counters record callback runs, and each click is followed by idling the main looper
 * so posted work finishes before the assertions.
 */
package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.WindowManager;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import app.di4.AppContainer;
import app.util.DisplayUtils;
import com.evsanor.chinapress.android.R;
import com.evsanor.pressreader.android.core.catalog.Newspaper;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import publications.list.FavoriteErrorHandler;
import publications.list.PublicationsViewModel;
import purchase.PurchaseState;
import purchase.PurchaseViewModel;
import responses.ErrorResponse;
import responses.ResponseEvent;
import responses.XmlResponse;

/** The connection error dialog, the safe progress dialogs and error replies turned into error events and results. */
@RunWith(RobolectricTestRunner.class)
public class ErrorDialogsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Dialogs inflate against the app theme through this wrapper; one test also casts it back to a
     * ContextThemeWrapper.
     */
    private final Context context = new ContextThemeWrapper(app, R.style.Theme_Pressreader);
    private final AtomicInteger closed = new AtomicInteger();
    private final AtomicInteger cancelled = new AtomicInteger();

    /**
     * Each call builds a new dialog wired to the shared counters; a null tag keeps the default
     * message.
     */
    private void show(String tag) {
        ConnectionErrorDialog dialog = new ConnectionErrorDialog(context);
        dialog.closeCallback = closed::incrementAndGet;
        dialog.actionCallback = cancelled::incrementAndGet;
        dialog.tag = tag;
        dialog.showErrorDialog();
    }

    private static AlertDialog latest() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private NetworkInfo network;

    private void online(boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The first call saves the real network info, so going online later can restore it after
        // null was set.
        if (network == null) network = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(connected ? network : null);
    }

    @Test
    public void retryShowsTheDialogAgainWhileOfflineAndClosesOnceOnline() {
        show(null);
        AlertDialog first = latest();
        assertEquals(app.getString(R.string.error_connection), ((TextView) first.findViewById(android.R.id.message)).getText().toString());
        online(false);
        // While offline, retry replaces the dialog with a new one and closes the old one, without
        // counting as closed.
        click(first, DialogInterface.BUTTON_POSITIVE);
        AlertDialog second = latest();
        assertNotSame(first, second);
        assertFalse(first.isShowing());
        assertEquals(0, closed.get());

        online(true);
        // Once online, retry closes for good and closed becomes 1. The later negative click and
        // cancel on that dialog change neither counter.
        click(second, DialogInterface.BUTTON_POSITIVE);
        click(second, DialogInterface.BUTTON_NEGATIVE);
        second.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, closed.get());
        assertEquals(0, cancelled.get());
    }

    @Test
    public void cancelOrBackActsOnceAndTheTagReplacesTheMessage() {
        show("Server down");
        AlertDialog dialog = latest();
        assertEquals("Server down", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        // Negative, then cancel, then positive on one dialog give a single cancel and no close.
        dialog.cancel();
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, cancelled.get());
        assertEquals(0, closed.get());

        show(null);
        // A back press on a second dialog counts again, giving 2, so the once-only rule applies to
        // each dialog separately.
        latest().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, cancelled.get());
    }

    @Test
    public void aFailedIssueRequestOffersRetryOrCancelAndOnlyTheFirstChoiceActs() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        ConnectionCallback callback = AppContainer.getInstance().createActivityHelper(activity);
        // Success adds 10 and failure adds 1, so the sum shows both which outcome ran and how
        // often: 1 means one failure and no success.
        callback.completionRouter = success -> closed.addAndGet(success ? 10 : 1);
        callback.applyIssues(null, new java.io.IOException());
        AlertDialog dialog = latest();
        // Cancelling first ends the request; the later retry click changes nothing, and inProgress
        // is cleared.
        dialog.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, closed.get());
        assertFalse(callback.inProgress);
    }

    @Test
    public void aFailedDeviceAuthorizationOffersFeedbackByEmailOnce() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        new app.auth.AuthorizationPresenter(activity, false).onAuthorizationFailed(false, "Denied");
        AlertDialog dialog = latest();
        assertEquals("Denied", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        click(dialog, DialogInterface.BUTTON_NEUTRAL);
        assertFalse(dialog.isShowing());
        // The neutral button closes the dialog and starts a chooser. getNextStartedActivity takes
        // that intent off the queue, so the later null proves the second click started nothing.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        click(dialog, DialogInterface.BUTTON_NEUTRAL);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void suppressedConnectionErrorsShowNoDialog() {
        // The flag sits in the shared configuration and is put back in finally, even if the
        // assertion fails.
        AppContainer.getInstance().getAppConfiguration().downloadSettings.suppressConnectionErrors = true;
        try {
            show(null);
            assertNull(ShadowDialog.getLatestDialog());
        } finally {
            AppContainer.getInstance().getAppConfiguration().downloadSettings.suppressConnectionErrors = false;
        }
    }

    @Test
    public void progressDialogsSurviveADismissAfterTheirWindowIsGone() {
        ProgressDialog[] dialogs = {new SafeProgressDialog(context), new SafeThemedProgressDialog((ContextThemeWrapper) context)};
        for (ProgressDialog dialog : dialogs) {
            dialog.show();
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).removeViewImmediate(dialog.getWindow().getDecorView());
            dialog.dismiss();
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void aFailedFavoriteUpdateIsUndoneAndOffersRetryAndCancelUntilCleared() {
        PublicationsViewModel viewModel = new PublicationsViewModel(new ResourcesManager(app));
        Newspaper newspaper = new Newspaper();
        // The failed update leaves the newspaper selected and posts an error event with a Retry
        // action and a cancel action that carries no runnable.
        new FavoriteErrorHandler(viewModel, newspaper, true, false).accept(new java.io.IOException());
        assertTrue(viewModel.selectedNewspapers.contains(newspaper));
        ErrorEvent event = viewModel.dialogLiveData.getValue();
        assertEquals(app.getString(R.string.error_contacting_server), event.message);
        assertEquals(app.getString(R.string.btn_retry), event.positiveAction.name);
        assertEquals(new ErrorAction(app.getString(R.string.btn_cancel), null), event.negativeAction);

        // After e(), a second failure with the third argument false keeps the newspaper selected
        // and leaves the very same event object in the live data.
        viewModel.e();
        new FavoriteErrorHandler(viewModel, newspaper, false, false).accept(new java.io.IOException());
        assertTrue(viewModel.selectedNewspapers.contains(newspaper));
        assertSame(event, viewModel.dialogLiveData.getValue());
    }

    @Test
    public void anErrorEventsDialogRunsItsRetryAndCancelOnlyCloses() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        ErrorEvent event = new ErrorEvent("Error", "Failed", new ErrorAction("Retry", closed::incrementAndGet), new ErrorAction("Cancel", null));
        DisplayUtils.showError(event, activity);
        // showError uses the framework AlertDialog, so the test finds it through ShadowAlertDialog
        // and not through the AppCompat dialog.
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Failed", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button runs the retry action once.
        assertEquals(1, closed.get());
        DisplayUtils.showError(event, activity);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // On a second showing, the negative button with its null action only closes the dialog, so
        // the counter stays 1.
        assertEquals(1, closed.get());
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void anErrorReplyBecomesAnErrorResultAndOtherRepliesASuccess() {
        PurchaseViewModel viewModel = new PurchaseViewModel();
        app.callbacks.ResultConsumer consumer = new app.callbacks.ResultConsumer(viewModel, 28);
        // An error reply becomes an ErrorResult carrying its text. Any other reply, here an XML
        // reply with null content, becomes a Success with no new order.
        consumer.accept(new ResponseEvent(new ErrorResponse("denied")));
        assertEquals(new ErrorResult<>("denied"), viewModel.purchaseResult.getValue());
        consumer.accept(new ResponseEvent(new XmlResponse(null)));
        assertEquals(new Success<>(PurchaseState.NoNewOrder.INSTANCE), viewModel.purchaseResult.getValue());
    }
}
