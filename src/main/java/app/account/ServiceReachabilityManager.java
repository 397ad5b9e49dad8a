/*
 * Tracks which configured services are reachable, in a list shared with ReachabilityCheckTask and
 * read by several threads under that list's lock. Checks are queued as tasks on the worker by the
 * constructor, refreshIfStale and forceCheck. Each task updates lastRunTime, lastProbeTime,
 * reachable and the list, and calls publishReachable when the list changes. Readers start from
 * getServices, which copies the list and drops services that are no longer configured.
 * getPreferredService, shouldUseFallback, isUnreachable and sortWithPreferred decide from that
 * filtered copy. The constructor also subscribes to connectivity and event-bus events through
 * consumers that receive this manager.
 */
package app.account;

import com.evsanor.pressreader.android.core.Service;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.bus.EventBus;
import app.callbacks.ResultConsumer;
import app.di4.AppContainer;
import app.events.AppReadyEvent;
import app.events.CatalogEvent;
import app.feed.ReachabilityService;
import app.handlers.DelegatingConsumer;
import app.handlers.ForwardingConsumer;

/**
 * Keeps the list of configured services that are currently reachable, chooses
 * the service to use and publishes changes of the reachable list to listeners.
 * Checks run on a single background worker and are repeated at most every five
 * minutes unless forced.
 */
public final class ServiceReachabilityManager {
    public final ReachabilityService reachabilityService;
    public final ServiceHolder serviceManager;
    /**
     * Every read or write of this list, here and in ReachabilityCheckTask, synchronizes on the
     * list itself.
     */
    public final ArrayList<Service> reachableServices;
    /**
     * Zero until the first task runs, which makes refreshIfStale treat the list as stale.
     */
    public long lastRunTime;
    /**
     * Zero makes the next refreshProbe call probe regardless of the five-minute limit.
     */
    public long lastProbeTime;
    /**
     * Result of the general probe; isUnreachable reads it only when no services are configured.
     */
    public boolean reachable;
    public final wn.a_2<List<Service>> reachabilitySubject;
    public final TaskExecutor worker = new TaskExecutor("ServiceReachability",
            1, 1);
    public final gn.k_2 serviceSource;
    public final pn.c_2 serviceSubscription;
    public final pn.c_2 userSubscription;

    // Constructor initializes subscribers and schedules an initial probe.
    public ServiceReachabilityManager(
            ReachabilityService reachabilityService,
            ServiceHolder serviceManager) {
        this.reachabilityService = reachabilityService;
        this.serviceManager = serviceManager;

        this.reachabilitySubject = new wn.a_2<>();
        this.reachableServices = new ArrayList<>();

        this.serviceSource = (gn.k_2) NetworkUtils.subscribeToConnectivity(
                new ResultConsumer(this, 9)
        );

        zm.t_2 ioScheduler = vn.a_2.b;
        this.serviceSubscription = (pn.c_2) EventBus.INSTANCE.listen(AppReadyEvent.class)
                .j(ioScheduler).k(new ForwardingConsumer(this, 5));

        androidx.fragment.app.u_2 mapper = new androidx.fragment.app.u_2(ServiceFieldAccessor.INSTANCE, 5);
        this.userSubscription = (pn.c_2) new in.k_2<>(
                EventBus.INSTANCE.listen(CatalogEvent.class),
                mapper
        ).j(ioScheduler).k(new DelegatingConsumer(this, 6));

        // The first check is queued last, after every field the task reads has been assigned.
        scheduleReachabilityCheck(this);
    }

    // Queues a reachability check once the application container exists.
    public static void scheduleReachabilityCheck(ServiceReachabilityManager manager) {
        // Without an application container nothing is queued; a later refreshIfStale or forceCheck
        // call queues the check instead.
        if (AppContainer.getInstance() != null) {
            manager.worker.submit(new ReachabilityCheckTask(manager, false));
        }
    }

    // Adds an enabled service to the list kept under the given key.
    public final void addToGroup(
            Map<String, List<Service>> group,
            String key,
            Service service) {
        // Skipping disabled services means no group is ever created empty, so collectReachable can
        // safely read get(0) of each group.
        if (!service.enabled) return;

        List<Service> list = group.get(key);
        if (list == null) {
            list = new LinkedList<>();
            group.put(key, list);
        }

        // Services keep their configuration order within a group, so the first one added is the
        // one probed.
        list.add(service);
    }

    // Probes the first service of each group and adds the whole group when it
    // answers; without forceRefresh a group active in the last five minutes is
    // kept even if the probe fails.
    public final void collectReachable(
            List<Service> reachable,
            Map<String, List<Service>> groups,
            boolean forceRefresh) {
        Iterator<?> it = groups.values().iterator();

        while (it.hasNext()) {
            List<Service> list = (List<Service>)it.next();
            // Only the first service stands for its whole group, and it is probed even when recent
            // activity would keep the group.
            Service service = list.get(0);

            boolean ping = reachabilityService.isReachable(service, 3000);
            if (!forceRefresh) {
                // Example: activity two minutes ago gives 120000 ms, which is within 300000, so
                // the group is kept despite a failed ping; after six minutes a failed ping drops
                // it.
                long diff = service.lastActivityTime - System.currentTimeMillis();
                if (Math.abs(diff) > 300000L && !ping) continue;
            } else if (!ping) continue;
            reachable.addAll(list);
        }
    }

    // Returns the reachable services that are still configured; with
    // stripUnavailable only the preferred ones are kept when there are any.
    public final List<Service> getServices(boolean stripUnavailable) {
        ArrayList resultList;
        synchronized(this.reachableServices) {
            // The copy lets callers own and modify the result without holding the lock.
            resultList = new ArrayList(this.reachableServices);
        }

        java.util.List servicesList = this.serviceManager.getServices();
        int index = 0;
        boolean hasAvailable = false;
        int removedCount = 0;
        while (index < resultList.size()) {
            Service service = (Service)resultList.get(index);
            // Membership is tested with contains, so services no longer in the configured list are
            // dropped from the result.
            if (!servicesList.contains(service)) {
                resultList.remove(index);
                // This works as a flag: any removal asks refreshIfStale to queue a new check if
                // the list is more than five minutes old.
                removedCount = 1;
            } else {
                hasAvailable |= service.preferred;
                index++;
            }
        }

        if (removedCount != 0) {
            this.refreshIfStale();
        }

        // Example: [A preferred, B plain] becomes [A]; [B, C] with neither preferred is returned
        // unchanged.
        if (stripUnavailable && hasAvailable && !resultList.isEmpty()) {
            index = 0;

            while(index < resultList.size()) {
                Object element = resultList.get(index);
                if (!((Service)element).preferred) {
                    resultList.remove(index);
                } else {
                    index++;
                }
            }
        }

        return resultList;
    }

    public final void forceCheck() {
        // Unlike refreshIfStale, this queues a forced task even right after a run, and it also
        // resets the probe timer.
        this.lastProbeTime = 0L;
        if (AppContainer.getInstance() != null) {
            worker
                    .submit(new ReachabilityCheckTask(this, true));
        }
    }

    public final List<Service> getReachableServices() {
        return this.getServices(true);
    }

    /**
     * The order is: first reachable preferred service, then the current service, then the default
     * service when ao.q.b0 holds for them and the list, then the list's first entry. With an empty
     * list it returns current, or default when current is null.
     */
    public final Service getPreferredService() {
        List svcList = this.getServices(true);

        if (this.hasReachablePreferred()) {
            Iterator it = svcList.iterator();
            while (it.hasNext()) {
                Service svc = (Service)it.next();
                if (svc.preferred) {
                    return svc;
                }
            }
        }

        Service currentService = this.serviceManager.getCurrentService();
        Service defaultService = this.serviceManager.getDefaultService();
        if (!svcList.isEmpty()) {
            if (ao.q.b0(svcList, currentService)) {
                return currentService;
            } else {
                return !ao.q.b0(svcList, defaultService)
                  ? (Service)svcList.get(0)
                  : defaultService;
            }
        } else {
            return currentService == null ? defaultService : currentService;
        }
    }

    public final boolean hasReachablePreferred() {
        Iterable preferredServices = this.serviceManager.getServices();

        boolean hasPreferred = false;
        Iterator iterator = preferredServices.iterator();
        while (iterator.hasNext()) {
            Service svc = (Service) iterator.next();
            // The loop stops at the first configured preferred service that is in the reachable
            // list.
            if ((svc.preferred) && this.isReachable(svc)) {
                hasPreferred = true;
                break;
            }
        }

        return hasPreferred;
    }

    public final boolean shouldUseFallback() {
        // Verify connectivity, available preferred services, and current service availability.
        if (NetworkUtils.isConnected() &&
            !(this.getServices(false)).isEmpty() &&
            !this.hasReachablePreferred() &&
            this.serviceManager.getCurrentService() != null) {
            Service currentService = this.serviceManager.getCurrentService();
            // The current service is read again and null-checked, and it must also be enabled.
            return currentService != null && currentService.enabled;
        }

        return false;
    }

    public final boolean isReachable(Service svc) {
        boolean result;

        synchronized(this.reachableServices) {
            // An empty list returns false before ao.q.b0 is called.
            result = !this.reachableServices.isEmpty()
                    && ao.q.b0(this.reachableServices, svc);
        }

        return result;
    }

    // Subscribes a listener to reachability changes on the main thread; a
    // stale list is refreshed first when nobody is subscribed yet.
    public final bn.b_2 subscribe2(
            ReachabilityListener listener) {
        bn.b_2 result;
        // Locking the subject keeps the observer check and the new subscription together when
        // several callers subscribe at once.
        synchronized(this.reachabilitySubject) {
            // Only the first subscriber can trigger a refresh, and only when the last run is more
            // than five minutes old.
            if (!this.reachabilitySubject.s.hasObservers()) {
                this.refreshIfStale();
            }

            result = this.reachabilitySubject
                    .m(an.a_2.a())
                    .n(listener);
        }
        return result;
    }

    public final bn.b_2 subscribe(Listener listener) {
        // The method reference adapts a Listener into the ReachabilityListener that subscribe2
        // expects.
        return subscribe2(listener::accept);
    }

    /** No service can be used: the device is offline or the service is unreachable. */
    public final boolean isOffline() {
        return !NetworkUtils.isOnline() || isUnreachable();
    }

    public final boolean isUnreachable() {
        if (!NetworkUtils.isConnected()) {
            // Without a connection this reports false; isOffline still returns true through its
            // isOnline check.
            return false;
        } else {
            Iterable serviceIter = this.getServices(false);
            java.util.Iterator currentService = serviceIter.iterator();

            if (currentService.hasNext()) {
                // A reachable service, preferred or not, can be used.
                return false;
            }

            // With no reachable service: when services are configured, the result depends on
            // whether the current one is in the reachable list; with none configured, it is the
            // last general probe result inverted.
            return !this.serviceManager.getServices().isEmpty()
                    ? !this.isReachable(this.serviceManager.getCurrentService())
                    : !this.reachable;
        }
    }

    public final List<Service> sortWithPreferred(List<Service> services,
                                                 Service preferred) {
        List reference = getServices(false);

        // The caller's list is changed in place: a missing preferred service is appended before
        // sorting.
        if (preferred != null && !services.contains(preferred))
            services.add(preferred);

        // ReachabilityComparator orders the list by the filtered reachable list captured above.
        kotlin.collections.CollectionsKt.sortWith(services, new ReachabilityComparator(reference));

        // A preferred service is moved to the front only when it is reachable; otherwise it stays
        // where the sort placed it.
        if (preferred != null && reference.contains(preferred)) {
            services.remove(preferred);
            services.add(0, preferred);
        }

        return services;
    }

    public final void refreshIfStale() {
        // The 300000 ms limit is five minutes; a lastRunTime of 0 always counts as stale.
        if (Math.abs(System.currentTimeMillis() - this.lastRunTime) > 300000L) {
            scheduleReachabilityCheck(this);
        }

    }

    // Emits the current reachable list to subscribers and logs any failure.
    public final Object publishReachable() {
        Object result;
        try {
            List<Service> snapshot;
            synchronized (this.reachableServices) {
                // Subscribers get a snapshot, so later changes to the shared list do not alter
                // what they received.
                snapshot = new ArrayList<>(this.reachableServices);
            }
            this.reachabilitySubject.c(snapshot);
            result = zn.m_2.a;
        } catch (Throwable exc) {
            // Exceptions from copying or emitting are not thrown to the caller; the failure path
            // goes through bs.a_2.P.
            result = bs.a_2.P(exc);
        }

        Throwable throwable = zn.i_2.a(result);
        // Any Throwable found in the result by zn.i_2.a is logged, and the result is returned in
        // both cases.
        if (throwable != null) {
            dt.a_2.a.d(throwable);
        }

        return result;
    }

    public interface ReachabilityListener extends cn.e_2<java.util.List<? extends Service>> {
    }

    /** Hears each published reachable list, whatever it holds. */
    public interface Listener extends cn.e_2<Object> {
    }
}
