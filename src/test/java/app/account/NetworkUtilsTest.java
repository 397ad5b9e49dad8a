/*
 * Checks NetworkUtils against Robolectric's shadow connectivity manager, and checks the error
 * dialog that ConnectionCallback raises. Tests change the static offlineMode flag, so the instance
 * field records it before any change and restore() puts it back after each test. network()
 * replaces the active network info before each connectivity assertion.
 */
package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Network state as the container sets it up, address parsing and the connection error dialog. */
@RunWith(RobolectricTestRunner.class)
public class NetworkUtilsTest {
    /**
     * JUnit builds a new instance for each test method, so this holds the flag's value from before
     * that test changed it.
     */
    private final boolean offline = NetworkUtils.offlineMode;

    @After
    public void restore() {
        NetworkUtils.offlineMode = offline;
    }

    /**
     * A null state removes the active network info entirely. Otherwise it installs an available
     * network of the given type with subtype 0, whose detailed state is CONNECTED only for
     * State.CONNECTED and DISCONNECTED for any other state.
     */
    private static void network(int type, NetworkInfo.State state) {
        // Uses the context that NetworkUtils holds, so the shadow belongs to the same manager its
        // methods query.
        ConnectivityManager manager = (ConnectivityManager) NetworkUtils.context.getSystemService("connectivity");
        shadowOf(manager).setActiveNetworkInfo(state == null ? null : ShadowNetworkInfo.newInstance(
                state == NetworkInfo.State.CONNECTED ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                type, 0, true, state));
    }

    @Test
    public void shortAddressPartsArePaddedBeforeParsing() {
        // Each one-digit group is read with a leading zero, so "a" becomes "0a" and six groups
        // give twelve hex digits.
        assertEquals(new BigInteger("0a0b0c0d0e0f", 16), NetworkUtils.parseMacAddress("a:b:c:d:e:f"));
        assertEquals(new BigInteger("0a1b2c3d4e5f", 16), NetworkUtils.parseMacAddress("0a:1b:2c:3d:4e:5f"));
        // Empty input and a non-hex group both give null rather than a number or an exception.
        assertNull(NetworkUtils.parseMacAddress(""));
        assertNull(NetworkUtils.parseMacAddress("zz:b:c"));
    }

    @Test
    public void onlineNeedsAConnectedNetworkOutsideOfflineMode() {
        NetworkUtils.offlineMode = false;
        network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTED);
        assertTrue(NetworkUtils.isOnline());
        assertTrue(NetworkUtils.isWifiConnected());
        // On a connected mobile network isConnected stays true, while isWifiConnected turns false
        // and no SSID is reported.
        network(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.CONNECTED);
        assertTrue(NetworkUtils.isConnected());
        assertFalse(NetworkUtils.isWifiConnected());
        assertNull(NetworkUtils.getWifiSsid());
        // Offline mode wins over a connected network: isOnline is false while the mobile network
        // set above is still active.
        NetworkUtils.offlineMode = true;
        assertFalse(NetworkUtils.isOnline());
        NetworkUtils.offlineMode = false;
        // The type 0 has no effect here, because a null state clears the network info.
        network(0, null);
        assertFalse(NetworkUtils.isOnline());
    }

    @Test
    public void cancellingTheConnectionErrorDialogEndsTheOrderOnce() {
        // setup() takes the activity through create, start and resume so that a dialog can be
        // shown on it.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ConnectionCallback callback = new ConnectionCallback(activity, null, null, null, null, null, null, null, null, null, null);
        List<Boolean> results = new ArrayList<>();
        // Records each value the callback routes on completion, so the list shows how often and
        // with what result the order ended.
        callback.completionRouter = results::add;
        // Marks an order as running; the test expects the cancel to clear this flag.
        callback.inProgress = true;
        callback.applyIssues(null, new IOException());
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.cancel();
        // Dialog listeners run through the main looper, so it is idled before the results are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(callback.inProgress);
        assertEquals(List.of(false), results);

        // Second round: a negative-button click followed by a cancel on the same dialog must still
        // add only one false, for two entries across both rounds.
        callback.applyIssues(null, new IOException());
        AlertDialog second = (AlertDialog) ShadowDialog.getLatestDialog();
        second.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        second.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(false, false), results);
    }
}
