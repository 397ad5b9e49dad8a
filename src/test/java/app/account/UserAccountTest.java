/*
 * Checks a UserAccount filled from the subscription status call against a local server. It also
 * checks the expiry, plan, day-count and country rules that UserAccount computes from status,
 * items, credits, a pending purchase and stored settings. Finally it checks the value equality,
 * hash code and toString of UiAccountDevice.
 */
package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import account.UiAccountDevice;
import app.di4.AppContainer;
import app.feed.IssueInfoRequest;
import app.feed.SubscriptionStatus;
import app.subscription.SubscriptionItem;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.AuthService;
import java.nio.file.Paths;
import java.util.Date;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The account the service reports and the rules UserAccount computes from it. */
@RunWith(RobolectricTestRunner.class)
public class UserAccountTest {
    private static final long HOUR = 3600_000L;

    /**
     * Builds a "daily" subscription item whose timestamp is its finish time in ms.
     */
    private static SubscriptionItem item(boolean active, long finish) {
        SubscriptionItem item = new SubscriptionItem("daily", active);
        item.timestamp = finish;
        return item;
    }

    @Test
    public void signedInAccountComesFromTheSubscriptionStatus() throws Exception {
        // Port 0 picks a free port; the finally block stops the server even if an assertion fails.
        server.Server server = new server.Server(0, Paths.get("stubs/server/data"));
        try {
            IssueInfoRequest.serverPaths.put("Productive", "http://127.0.0.1:" + server.port() + "/services/");
            Service service = new Service(1, "main", null);
            service.userName = "reader@example.com";
            service.activationNumber = "1001";
            // Authorization must succeed before the status call.
            assertTrue(AuthService.authorize(service));
            UserAccount account = SubscriptionStatus.getSubscriptionStatus(service);
            // The returned account is the same object stored on the service.
            assertSame(account, service.userAccount);
            assertEquals("reader@example.com", account.accountName);
            assertTrue(account.isStatusOne());
            assertEquals("7", account.items.get(0).id);
            // The item reported by the server ends in the future.
            assertTrue(account.items.get(0).timestamp > System.currentTimeMillis());
        } finally {
            server.stop();
        }
    }

    @Test
    public void expiryFollowsStatusActiveItemsAndPendingPurchase() {
        UserAccount account = new UserAccount();
        // Status 1 with an expiry date an hour past and no items: the account is not expired, yet
        // it has no active plan.
        account.status = 1;
        account.expiryDate = new Date(System.currentTimeMillis() - HOUR);
        assertFalse(account.isExpired());
        assertFalse(account.hasActivePlan());

        long now = System.currentTimeMillis();
        account.items.add(item(false, now - HOUR));
        account.items.add(item(true, now + HOUR));
        // Only the item that finishes in the future is returned. Clearing that result leaves two
        // entries in account.items, so the result is a separate list.
        List<SubscriptionItem> active = account.getActiveItems();
        assertEquals(1, active.size());
        active.clear();
        assertEquals(2, account.items.size());
        assertFalse(account.isExpired());
        assertTrue(account.hasActivePlan());
        // Status 0 expires the account despite the active item.
        account.status = 0;
        assertTrue(account.isExpired());
        assertFalse(account.hasActivePlan());
        account.status = 1;
        // Moving the last active item's finish into the past expires the account again.
        account.items.get(1).timestamp = now - HOUR;
        assertTrue(account.isExpired());

        account.items.clear();
        // With no items, a pending purchase keeps it expired, and so do 2 credits while the past
        // expiry date remains. Removing the date makes it unexpired with an active plan.
        account.hasPendingPurchase = true;
        assertTrue(account.isExpired());
        account.credits = 2;
        assertTrue(account.isExpired());
        account.expiryDate = null;
        assertFalse(account.isExpired());
        assertTrue(account.hasActivePlan());
    }

    @Test
    public void daysUntilCountsAPartDayAsOne() {
        UserAccount account = new UserAccount();
        long now = System.currentTimeMillis();
        assertEquals(0, account.daysUntil(null));
        // 36 hours ahead gives 1, 12 hours ahead also gives 1, 36 hours back gives -1, and null
        // gives 0.
        assertEquals(1, account.daysUntil(new Date(now + 36 * HOUR)));
        assertEquals(1, account.daysUntil(new Date(now + 12 * HOUR)));
        assertEquals(-1, account.daysUntil(new Date(now - 36 * HOUR)));
    }

    @Test
    public void storedSubscriptionCountryWinsOverTheDefault() {
        UserAccount account = new UserAccount();
        account.defaultCountry = "ca";
        assertEquals("ca", account.getCountry());
        // SharedPreferences.apply updates the in-memory values at once, so the next read sees "fr"
        // in place of the "ca" default.
        AppContainer.getInstance().getAppSettings().prefs.edit().putString("subscription_country", "fr").apply();
        assertEquals("fr", account.getCountry());
    }

    @Test
    public void devicesAreEqualByAllTheirValues() {
        Date seen = new Date(1000L);
        UiAccountDevice device = new UiAccountDevice("1001", "c1", "Phone", seen, true);
        // A different Date object with the same milliseconds still compares equal.
        assertEquals(new UiAccountDevice("1001", "c1", "Phone", new Date(1000L), true), device);
        assertEquals(new UiAccountDevice("1001", "c1", "Phone", new Date(1000L), true).hashCode(), device.hashCode());
        // Differs only in isCurrentDevice, which is enough to make the devices unequal.
        assertNotEquals(new UiAccountDevice("1001", "c1", "Phone", seen, false), device);
        // A null lastActiveAt still hashes consistently and prints as null.
        UiAccountDevice neverSeen = new UiAccountDevice("1001", "c1", "Phone", null, false);
        assertEquals(new UiAccountDevice("1001", "c1", "Phone", null, false).hashCode(), neverSeen.hashCode());
        assertEquals("UiAccountDevice(activationNumber=1001, clientNumber=c1, clientName=Phone, lastActiveAt=null, isCurrentDevice=false)",
                neverSeen.toString());
    }
}
