/*
 * Runs one reachability check for a ServiceReachabilityManager and writes the results back into
 * the manager's fields. On the first run it seeds the reachable list with every configured
 * service, then hashes the list. It probes service groups tier by tier, stopping at the first tier
 * that yields any reachable service. The list is replaced and published only when the hash
 * changes. Afterwards it loads missing tokens for reachable preferred services and refreshes the
 * general probe, at most every five minutes unless forced. The reachableServices list is read and
 * written only under its own lock, since other threads read it.
 */
package app.account;

import android.text.TextUtils;

import com.evsanor.pressreader.android.core.Service;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.feed.ServiceTokenLoader;
import app.feed.ServiceUrls;
import app.storage.ServiceStore;

/**
 * Background task that probes the configured services, stores the reachable
 * ones in the manager and publishes them when the list changed.
 */
public final class ReachabilityCheckTask extends TaskExecutor.CancellableTask {
    public final ServiceReachabilityManager manager;
    public final boolean forceRefresh;

    public ReachabilityCheckTask(ServiceReachabilityManager manager,
                                 boolean forceRefresh) {
        super();
        this.manager = manager;
        this.forceRefresh = forceRefresh;
    }

    // Services are grouped by server URL; preferred groups are probed first,
    // then the other services and the backup ones last.
    @Override
    public void run() {
        // A lastRunTime of 0 means no run has happened yet, so seeding makes every configured
        // service count as reachable until probes say otherwise.
        if (manager.lastRunTime == 0L) {
            synchronized(manager.reachableServices) {
                manager.reachableServices.addAll(manager.serviceManager.getServices());
            }
        }

        // The run time is stamped before probing, so refreshIfStale does not queue another check
        // while this one is in progress.
        manager.lastRunTime = System.currentTimeMillis();

        long initialHash;

        synchronized(manager.reachableServices) {
            initialHash = ServiceHolder.Companion.hashOf(
                    manager.reachableServices);
        }

        if (forceRefresh) {
            // Zeroing lastProbeTime makes the closing refreshProbe(false) call probe, because the
            // time since 0 far exceeds 300000 ms.
            manager.lastProbeTime = 0L;
        }

        ArrayList<Service> reachable = new ArrayList<>();
        // When offline no probe runs and reachable stays empty; it is then stored if its hash
        // differs from the current list.
        if (NetworkUtils.isConnected()) {
            List<Service> services = manager.serviceManager.getServices();
            HashMap<String, List<Service>> preferredGroups = new HashMap<>();
            HashMap<String, List<Service>> backupGroups = new HashMap<>();
            HashMap<String, List<Service>> otherGroups = new HashMap<>();
            for (Service service : services) {
                String serverUrl = ServiceUrls.getServerUrl(service);
                // Only preferred services can land in the backup tier; a non-preferred service
                // marked as backup is grouped with the others.
                if (!service.preferred) {
                    manager.addToGroup(otherGroups, serverUrl, service);
                    continue;
                }
                if (service.backup) {
                    manager.addToGroup(backupGroups, serverUrl, service);
                    continue;
                }
                manager.addToGroup(preferredGroups, serverUrl, service);
            }
            manager.collectReachable(reachable, preferredGroups, forceRefresh);
            // Other services are probed only when no preferred group answered, and backup services
            // only when neither tier did.
            if (reachable.isEmpty()) {
                manager.collectReachable(reachable, otherGroups, forceRefresh);
            }
            if (reachable.isEmpty()) {
                manager.collectReachable(reachable, backupGroups, forceRefresh);
            }
        }

        long finalHash = ServiceHolder.Companion.hashOf(reachable);
        dt.a_2.a_3 log = dt.a_2.a;
        log.o("ServiceReachability");
        log.a("reachable: " + reachable);

        // Two lists with equal hashes are treated as unchanged, so nothing is stored or published.
        if (initialHash != finalHash) {
            synchronized(manager.reachableServices) {
                manager.reachableServices.clear();
                manager.reachableServices.addAll(reachable);
            }

            manager.publishReachable();
            log.o("ServiceReachability");
            log.a("reachable notifyChanged");
            // A changed list triggers an immediate general probe, ignoring the five-minute limit.
            refreshProbe(true);
        }

        for (Service svc : reachable) {
            // Token loading failures are logged and the loop moves on, so one failing service does
            // not stop the others.
            if (svc.preferred && TextUtils.isEmpty(svc.token)) {
                try {
                    svc.token = ServiceTokenLoader.load(svc);
                    ServiceStore.save(svc);
                } catch (Throwable exc) {
                    dt.a_2.a.d(exc);
                }
            }
        }

        // When a forced probe just ran above, lastProbeTime is fresh and this call returns early.
        refreshProbe(false);
    }

    // Rechecks general reachability at most every five minutes unless forced.
    public final void refreshProbe(boolean forceProbe) {
        if (!forceProbe) {
            long diff = Math.abs(System.currentTimeMillis() -
                    manager.lastProbeTime);
            // 300000 ms is five minutes; Math.abs also treats a clock set backwards by up to five
            // minutes as recent.
            if (diff <= 300000L) {
                return;
            }
        }

        manager.lastProbeTime = System.currentTimeMillis();

        if (!NetworkUtils.isConnected()) {
            manager.reachable = false;
        } else {
            // The general probe passes a null service and a 10000 ms timeout, ten seconds, versus
            // 3000 ms for each group probe.
            manager.reachable = manager.reachabilityService.isReachable(null, 10000);
        }

    }
}
