/*
 * Sends media and connectivity broadcasts through the application context. It checks that the
 * receivers registered at container start update StorageUtils' readable and writable flags, call
 * storage listeners and notify connectivity subscribers.
 */
package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import app.di4.AppContainer;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The receivers the container registers at start. Robolectric forgets registrations after each
 * test while the container lives on, so this class has its own sandbox (the extra instrumented
 * package) and one test: the container is built for it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "app.account")
public class ReceiversTest {
    /**
     * Delivery is queued on the main looper, so idling the looper runs the receivers before the
     * caller asserts.
     */
    private static void broadcast(Context context, Intent intent) {
        context.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void storageAndConnectivityBroadcastsReachTheirReceivers() {
        // Getting the container here builds it in this sandbox, and that is what registers the
        // receivers.
        Context context = AppContainer.getInstance().appContext;
        // One-element array so the lambda can increment a counter.
        int[] calls = new int[1];
        StorageUtils.StorageListener listener = StorageUtils.addListener(() -> calls[0]++);
        // "mounted_ro" is a read-only mount, so after the broadcast storage is readable but not
        // writable.
        ShadowEnvironment.setExternalStorageState("mounted_ro");
        broadcast(context, new Intent("android.intent.action.MEDIA_MOUNTED", Uri.parse("file:///sdcard")));
        assertTrue(StorageUtils.readable);
        assertFalse(StorageUtils.writable);
        ShadowEnvironment.setExternalStorageState("removed");
        broadcast(context, new Intent("android.intent.action.MEDIA_UNMOUNTED", Uri.parse("file:///sdcard")));
        assertFalse(StorageUtils.readable);
        // Each of the two media broadcasts calls the listener once.
        assertEquals(2, calls[0]);
        // Removing the listener stops it from counting any later broadcasts.
        StorageUtils.removeListener(listener);

        List<Boolean> states = new ArrayList<>();
        NetworkUtils.subscribeToConnectivity(states::add);
        // With no active network info, the change broadcast must report a single false to the
        // subscriber.
        shadowOf((ConnectivityManager) context.getSystemService("connectivity")).setActiveNetworkInfo(null);
        broadcast(context, new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        assertEquals(List.of(false), states);
    }
}
