package app.mirovik;

import support.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import app.di4.AppContainer;
import com.evsanor.pressreader.android.oem.Main;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWifiInfo;

/** The settings' hotspot section asks for the hotspot status of the Wi-Fi the device is on; a sponsored zone is noticed once in 3 hours and reaches the order screen. */
@RunWith(RobolectricTestRunner.class)
public class HotspotTest {
    @Test
    public void aSponsoredWifiEnablesTheHotspotAndNotifies() throws Exception {
        Screens.StandIn standIn = new Screens.StandIn();
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        // The BSSID is the value that identifies this Wi-Fi to the hotspot lookup.
        Shadows.shadowOf(wifi).setBSSID("02:1a:11:f0:00:01");
        // Set on the shadow WifiManager before Main is built, so the app reads this connection
        // from the start.
        Shadows.shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        HotspotManager manager = AppContainer.getInstance().getHotspotManager();
        try {
            // With the shipped configuration the settings show the hotspot section, which refreshes the status.
            android.view.View section = settings.SettingsScreenTest.openSettings(main).requireView().findViewById(com.evsanor.chinapress.android.R.id.sectionHotspot);
            assertEquals(android.view.View.VISIBLE, section.getVisibility());
            // Polls up to 50 rounds of 100 ms of looper time plus a 50 ms sleep until the status
            // has a zone id.
            for (int i = 0; i < 50 && manager.status.zoneId == null; i++) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(50);
            }
            assertEquals("z-cafe", manager.status.zoneId);
            assertTrue(manager.mirovikEnabled);
            assertNotNull(manager.scanFilter);
            List<Notification> shown = Shadows.shadowOf(main.getSystemService(NotificationManager.class)).getAllNotifications();
            // The first notification posted must carry the zone's sponsor text.
            assertEquals("Brought to you by Harbour Cafe", shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());

            // The same zone is noticed again only after the default 3 hours.
            assertFalse(manager.shouldShowNotification("z-cafe"));
            // The last-shown time under "HS.NOTIF." plus the zone id is set back by 3 hours and 1
            // second, just past the default interval.
            manager.preferences.edit().putLong("HS.NOTIF.z-cafe", System.currentTimeMillis() - 3 * 3600000L - 1000).apply();
            assertTrue(manager.shouldShowNotification("z-cafe"));

            // The order screen hears the status through MirovikController.registerObserver.
            AppContainer.getInstance().getActivityFinder().openNewspaper(app.navigation.ActivityFinder.findRouterFragment(main), "cp01", "main", "2024-05-01", 0);
            // 500 ms of looper time lets the order screen open and receive the current status.
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            assertEquals("z-cafe", ((pritavel.OrderFragment) main.getDialogRouter().getTopFragment()).getViewModel().hotzone.zoneId);
        } finally {
            // Cleanup runs even if an assertion fails, so the next test starts with a manager that
            // has no zone, filter or stored times.
            standIn.close();
            manager.preferences.edit().clear().apply();
            manager.status = new app.mirovik.model.Subscription();
            manager.mirovikEnabled = false;
            manager.scanFilter = null;
        }
    }
}
