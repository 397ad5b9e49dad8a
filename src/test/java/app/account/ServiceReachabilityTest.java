/*
 * Runs ServiceReachabilityManager against two endpoints: a local server started for each test, and
 * port 1 on the loopback address, where nothing answers. Tests build services with chosen URLs,
 * preferred and backup flags and activity times. They run ReachabilityCheckTask directly or
 * through the manager's worker, then read which services the manager lists as reachable. start()
 * replaces shared container state (the "Productive" server path), and stop() restores the service
 * map.
 */
package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.ConnectivityManager;

import com.evsanor.pressreader.android.core.Service;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import app.bus.EventBus;
import app.di4.AppContainer;
import app.events.CatalogEvent;
import app.feed.IssueInfoRequest;
import app.feed.ReachabilityService;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** Probing the configured services against the stand-in server (live) and a closed port (dead). */
@RunWith(RobolectricTestRunner.class)
public class ServiceReachabilityTest {
    private server.Server server;
    private String live;
    /**
     * Port 1 is expected to refuse connections, so any service with this URL fails its probe.
     */
    private static final String DEAD = "http://127.0.0.1:1/services/";

    /** The container's services as the app started them, put back after each test. */
    private final java.util.Map<Long, Service> started = new java.util.LinkedHashMap<>(AppContainer.getInstance().getServiceHolder().services);

    @Before
    public void start() throws IOException {
        server = new server.Server(0, Paths.get("stubs/server/data"));
        // The same URL is the live services' address and the target of the general probe.
        live = "http://127.0.0.1:" + server.port() + "/services/";
        IssueInfoRequest.serverPaths.put("Productive", live);
    }

    @After
    public void stop() {
        server.stop();
        ServiceHolder holder = AppContainer.getInstance().getServiceHolder();
        holder.services.clear();
        holder.services.putAll(started);
        holder.clear();
    }

    /**
     * The name is "s" plus the id, for example "s12".
     */
    private static Service service(long id, String url, boolean preferred) {
        Service service = new Service(id, "s" + id, url);
        service.preferred = preferred;
        return service;
    }

    /**
     * Blocks until a no-op task submitted to the manager's worker executor has run, then idles the
     * main looper so that anything posted there is delivered.
     */
    private static void idle(ServiceReachabilityManager manager) throws Exception {
        manager.worker.executor.submit(() -> null).get();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aForcedCheckChoosesTheReachablePreferredService() throws Exception {
        // Three services in activation order: a dead preferred one, a live preferred one and a
        // live non-preferred one.
        Service deadPreferred = service(11, DEAD, true);
        Service livePreferred = service(12, live, true);
        Service liveOther = service(13, live, false);
        ServiceHolder holder = AppContainer.getInstance().getServiceHolder();
        holder.activate(deadPreferred, false);
        holder.activate(livePreferred, false);
        holder.activate(liveOther, false);
        ServiceReachabilityManager manager = AppContainer.getInstance().getReachabilityManager();
        List<Object> published = new ArrayList<>();
        // Copies each published list, so the record keeps it as it was when it was published.
        manager.subscribe(list -> published.add(new ArrayList<>((List<?>) list)));
        manager.forceCheck();
        idle(manager);

        // Only the live preferred service is listed; the live non-preferred one is left out
        // because a preferred service answered.
        assertEquals(List.of(livePreferred), manager.getServices(false));
        assertEquals(livePreferred, manager.getPreferredService());
        assertEquals(List.of(livePreferred), published.get(published.size() - 1));
        // A reachable preferred service without a token gets one from its server.
        assertNotNull(livePreferred.token);
    }

    @Test
    public void aRecentlyActiveServiceIsKeptForFiveMinutesUnlessForced() throws Exception {
        Service recent = service(21, DEAD, true);
        // 200000 ms is about 3.3 minutes ago, inside the five-minute window, so an unforced check
        // keeps this service without probing it, even though its URL is dead.
        recent.lastActivityTime = System.currentTimeMillis() - 200000L;
        // On another dead server: services on one server share the probe of the first one.
        Service stale = service(22, "http://127.0.0.1:2/services/", true);
        // 310000 ms is 5 minutes 10 seconds ago, just past the window, so this service is probed
        // and fails.
        stale.lastActivityTime = System.currentTimeMillis() - 310000L;
        Service other = service(23, live, false);
        ServiceReachabilityManager manager = new ServiceReachabilityManager(new ReachabilityService(live),
                new ServiceHolder(List.of(recent, stale, other)));
        // Lets any work queued when the manager was built finish before the checks below.
        idle(manager);

        // Unforced check: only the recently active service survives.
        new ReachabilityCheckTask(manager, false).run();
        assertEquals(List.of(recent), manager.getServices(false));

        // No preferred service answers, so the others are probed and the first of them is chosen.
        new ReachabilityCheckTask(manager, true).run();
        // The forced check probes the recent service too; it fails on port 1, and the live
        // non-preferred service takes its place.
        assertEquals(List.of(other), manager.getServices(false));
        assertEquals(other, manager.getPreferredService());
    }

    @Test
    public void theGeneralProbeRunsAtMostEveryFiveMinutes() throws Exception {
        ServiceReachabilityManager manager = new ServiceReachabilityManager(new ReachabilityService(live),
                new ServiceHolder(new ArrayList<>()));
        idle(manager);
        ReachabilityCheckTask task = new ReachabilityCheckTask(manager, false);
        // Sets a false verdict with a probe time 240000 ms (four minutes) old, which is within
        // five minutes, so refreshProbe(false) must leave reachable false.
        manager.reachable = false;
        manager.lastProbeTime = System.currentTimeMillis() - 240000L;
        task.refreshProbe(false);
        assertFalse(manager.reachable);
        // 310000 ms is past five minutes, so the probe now runs against the live server and sets
        // reachable to true.
        manager.lastProbeTime = System.currentTimeMillis() - 310000L;
        task.refreshProbe(false);
        assertTrue(manager.reachable);
    }
    @Test
    public void onlyAChangedCatalogQueuesACheck() throws Exception {
        Service other = service(31, live, false);
        ServiceReachabilityManager manager = new ServiceReachabilityManager(new ReachabilityService(live),
                new ServiceHolder(List.of(other)));
        idle(manager);
        assertEquals(List.of(other), manager.getServices(false));
        // Moves the service to the dead URL without running a check, so the list still shows it
        // until a check runs.
        other.url = DEAD;

        // A CatalogEvent carrying FALSE must queue nothing: after 300 ms and idling, the list is
        // unchanged.
        EventBus.INSTANCE.post(new CatalogEvent(other, Boolean.FALSE));
        Thread.sleep(300);
        idle(manager);
        assertEquals(List.of(other), manager.getServices(false));

        EventBus.INSTANCE.post(new CatalogEvent(other, Boolean.TRUE));
        // TRUE queues a check. This polls up to 50 times at 100 ms, about five seconds, until the
        // dead service drops out.
        for (int i = 0; i < 50 && !manager.getServices(false).isEmpty(); i++) {
            Thread.sleep(100);
            idle(manager);
        }
        assertTrue(manager.getServices(false).isEmpty());
    }
    @Test
    public void theVerdictFollowsTheServer() throws Exception {
        Service one = service(51, live, false);
        ServiceReachabilityManager manager = new ServiceReachabilityManager(new ReachabilityService(live),
                new ServiceHolder(List.of(one)));
        idle(manager);
        assertFalse(manager.isUnreachable());
        assertFalse(manager.isOffline());
        // Once the only service points at the dead port, a forced check marks the manager both
        // unreachable and offline.
        one.url = DEAD;
        new ReachabilityCheckTask(manager, true).run();
        assertTrue(manager.isUnreachable());
        assertTrue(manager.isOffline());
    }

    @Test
    public void backupServicesComeLastAndNothingIsReachableOffline() throws Exception {
        // Preferred but marked as a backup, so it is listed only when no non-backup service
        // answers.
        Service backup = service(41, live, true);
        backup.backup = true;
        Service other = service(42, live, false);
        ServiceReachabilityManager manager = new ServiceReachabilityManager(new ReachabilityService(live),
                new ServiceHolder(List.of(backup, other)));
        idle(manager);
        assertEquals(List.of(other), manager.getServices(false));
        other.url = DEAD;
        new ReachabilityCheckTask(manager, true).run();
        assertEquals(List.of(backup), manager.getServices(false));

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the forced check lists nothing and sets the general verdict to
        // false, even though the backup's server is still up.
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
        new ReachabilityCheckTask(manager, true).run();
        assertTrue(manager.getServices(false).isEmpty());
        assertFalse(manager.reachable);
        assertTrue(manager.isOffline());
    }
}
