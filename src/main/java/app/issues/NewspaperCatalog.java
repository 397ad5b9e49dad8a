/*
 * Caches newspaper lists per NewspaperFilter and loads them from the catalog repository off the
 * main thread whenever DisplayUtils.needsRefresh asks for it. fetchFilter marks the filter Loading
 * and runs the query chain on the computation scheduler. It delivers the result to
 * NewspaperLoadConsumer or ErrorConsumer on the main thread. A fetch that arrives during a load
 * sets a flag in loadingFilters, so the consumer reloads once done. Constructor subscriptions
 * react on the main thread to catalog, app-ready, downloads and publication events. All
 * subscriptions share one CompositeDisposable.
 */
package app.issues;

import androidx.fragment.app.u_2;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.account.Resource;

import kotlin.LazyKt;
import kotlin.Lazy;
import basics.UnitType;

import collections.ListUtils;

import di.Components;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import errors.ErrorConsumer;

import app.bus.EventBus;

import app.events.AppReadyEvent;
import app.events.CatalogEvent;
import app.messages.DownloadsChangedEvent;
import app.messages.PublicationsUpdatedEvent;

import kotlin.jvm.functions.Function1;

import handlers.CatalogEventHandler;

import app.mirovik.ServiceCallable;

import com.evsanor.pressreader.android.core.catalog.Newspaper;

import observers.ConsumerObserver;

import operators.CallableStream;
import operators.FlatMapStream;

import reactive.Stream;

import readiness.AppReadyHandler;

import kotlin.jvm.internal.Intrinsics;
import app.util.DisplayUtils;

import tasks.CatalogRefreshHandler;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

public final class NewspaperCatalog {

    /**
     * Filters that were fetched again while a load was in flight. NewspaperLoadConsumer reads the
     * flag, clears it and reloads.
     */
    public final HashMap<NewspaperFilter, Boolean> loadingFilters = new HashMap<>();
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Looks up the catalog repository from Components on first use, through
     * NewspaperCatalogLazyInit.
     */
    public final Lazy serviceLazy$delegate;

    /**
     * Filters are HashMap keys, so a filter must keep the same equals and hashCode after it is
     * inserted.
     */
    public final HashMap<NewspaperFilter, Resource<List<Newspaper>>> resourcesByFilter = new HashMap<>();

    public NewspaperCatalog() {
        this.serviceLazy$delegate = (Lazy) LazyKt.lazy(NewspaperCatalogLazyInit.INSTANCE);
        // Each handler receives this catalog and runs on the main thread, the same thread the load
        // results are observed on.
        this.disposables.add(EventBus.INSTANCE.listen(CatalogEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new CatalogEventHandler(this, 2)));
        this.disposables.add(EventBus.INSTANCE.listen(AppReadyEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new AppReadyHandler(this, 3)));
        this.disposables.add(EventBus.INSTANCE.listen(DownloadsChangedEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new u_2(this, 1)));
        this.disposables.add(EventBus.INSTANCE.listen(PublicationsUpdatedEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new CatalogRefreshHandler(this, 27)));
    }

    public final void clearAll() {
        this.loadingFilters.clear();
        clearCache();
        // This also ends the event-bus subscriptions made in the constructor.
        // CompositeDisposable.clear, unlike dispose, leaves the container usable for later
        // fetches.
        this.disposables.clear();
    }

    public final void clearCache() {
        this.resourcesByFilter.clear();
    }

    public final Resource<List<Newspaper>> fetchFilter(NewspaperFilter filter, Function1<? super Resource<List<Newspaper>>, UnitType> loadCompletion) {
        Resource<List<Newspaper>> newspaperResource = this.resourcesByFilter.get(filter);
        // instanceof is false for null, so an uncached filter goes to the refresh check.
        if (newspaperResource instanceof Resource.Loading) {
            // Reload once the running load finishes.
            this.loadingFilters.put(filter, Boolean.TRUE);
        } else if (DisplayUtils.needsRefresh(newspaperResource)) {
            Resource<List<Newspaper>> resource = this.resourcesByFilter.get(filter);
            if (resource == null) {
                resource = new Resource.Empty<>();
            }
            Service service;
            if (!filter.services.isEmpty()) {
                service = filter.services.get(0);
            } else {
                service = null;
            }
            // Only the filter's first service is used. With none, nothing is stored or loaded, and
            // the method returns whatever the map holds, which is null for an unknown filter.
            if (service != null) {
                // Stored as Loading before subscribing, so a repeat call in the meantime takes the
                // reload-flag branch instead of starting a second load.
                this.resourcesByFilter.put(filter, Resource.loading(resource, null, false, 3, null));
                // Shared marker: NewspaperFilterSwitch emits this exact list for a skipped query,
                // and NewspaperLoadConsumer recognises it by identity.
                ArrayList list = new ArrayList<>();
                CompositeDisposable disposables = this.disposables;
                // Its Boolean result tells NewspaperFilterSwitch whether to skip the catalog
                // query.
                ServiceCallable callable = new ServiceCallable(service, 3);
                CallableStream source = new CallableStream<>(callable);
                NewspaperFilterSwitch filterSwitch = new NewspaperFilterSwitch(list, this, filter, 0);
                Stream stream = new FlatMapStream<>(source, filterSwitch).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
                NewspaperLoadConsumer onResult = new NewspaperLoadConsumer(this, filter, list, resource, loadCompletion);
                ErrorConsumer onError = new ErrorConsumer(resource, this, filter, loadCompletion, 2);
                ConsumerObserver observer = new ConsumerObserver<>(onResult, onError);
                stream.subscribeWith(observer);
                // Kept so clearAll can cancel a load that is still running.
                disposables.add(observer);
            }
            // Re-read because the put above replaced the entry with Loading, so the caller sees
            // the new state.
            newspaperResource = this.resourcesByFilter.get(filter);
        }
        return newspaperResource;
    }

    public final void pruneStaleFilters() {
        // Drops cached entries whose first service is no longer among the service manager's
        // services. Every visited filter loses its reload flag, whether or not its entry stays.
        List<Service> services = Components.get().serviceManager().getServices();
        Iterator<Map.Entry<NewspaperFilter, Resource<List<Newspaper>>>> it = this.resourcesByFilter.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<NewspaperFilter, Resource<List<Newspaper>>> next = it.next();
            // A filter with no services gives null, and its entry is kept only if the service list
            // contains null.
            Object firstService = ListUtils.firstOrNull(next.getKey().services);
            if (!services.contains(firstService)) {
                // Removing through the iterator avoids ConcurrentModificationException on the
                // HashMap.
                it.remove();
            }
            this.loadingFilters.remove(next.getKey());
        }
    }

    public final void removeFilters(Function1<? super NewspaperFilter, Boolean> predicate) {
        Iterable iterable = this.resourcesByFilter.keySet();
        Intrinsics.checkNotNullExpressionValue(iterable, "newspapers.keys");
        // Matches are collected first and removed in a second pass, because removing from keySet
        // while iterating it would throw ConcurrentModificationException.
        ArrayList arrayList = new ArrayList<>();
        for (Object next : iterable) {
            if ((Boolean) ((Function1) predicate).invoke(next)) {
                arrayList.add(next);
            }
        }
        for (NewspaperFilter filter : (ArrayList<NewspaperFilter>) arrayList) {
            this.resourcesByFilter.remove(filter);
            this.loadingFilters.remove(filter);
        }
    }

    /** The loaded title with the cid (of the service when one is named), or null. */
    public final Newspaper findNewspaper(String serviceName, String cid) {
        // Scans cached filters in HashMap order, so when several titles match, which one comes
        // back is not fixed. Loading and other non-Success resources are skipped.
        for (Resource<List<Newspaper>> resource : resourcesByFilter.values()) {
            if (!(resource instanceof Resource.Success)) continue;
            for (Newspaper n : ((Resource.Success<List<Newspaper>>) resource).data) {
                // A null serviceName matches any service. The title's cid must be non-null and
                // equal to the argument.
                if (n.cid != null && n.cid.equals(cid) && (serviceName == null || serviceName.equals(n.serviceName))) return n;
            }
        }
        return null;
    }
}
