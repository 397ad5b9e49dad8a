/*
 * Keeps one BehaviorSubject of account state per Service and loads that state on demand.
 * fetchServiceBooks, also reached through getBooks, gets or creates the subject, which starts as
 * Empty. When DisplayUtils.needsRefresh accepts the subject's current value, it pushes Loading and
 * starts AccountRequests.load. AccountLoadedConsumer handles success, and BookLoadConsumer type 0
 * pushes error text, but only while the service is still a key in subjectsByService.
 * pruneRemovedServices trims that map to the services the ServiceHolder lists. The constructor's
 * event bus subscriptions share one CompositeDisposable with the running loads.
 */
package app.books;

import android.content.Context;

import com.evsanor.pressreader.android.core.Service;

import app.account.Resource;
import app.account.ServiceHolder;
import app.account.UserAccount;

import app.account.consumers.AccountLoadedConsumer;

import app.account.remote.AccountRequests;

import app.login.LoginSubscriber;

import app.bus.EventBus;

import app.callbacks.ResultConsumer;

import app.notifications.ServiceEvent;
import app.events.AppReadyEvent;
import app.events.CatalogEvent;
import app.events.ServiceBooksEvent;

import app.onboarding.ConsumerDispatcher;

import app.ui.EventConsumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import reactive.observers.ConsumerPair;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import app.util.DisplayUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceBookCache {
    public final Context context;
    public final ServiceHolder serviceHolder;
    public final CompositeDisposable disposables;
    /**
     * A plain HashMap keyed by Service, so entries are added and pruned without any locking.
     */
    public final HashMap subjectsByService;

    public ServiceBookCache(Context context, ServiceHolder serviceHolder) {
        this.context = context;
        this.serviceHolder = serviceHolder;
        disposables = new CompositeDisposable();
        subjectsByService = new HashMap<>();
        // All four event subscriptions deliver on the main scheduler and are held in disposables,
        // together with every load started below while it runs.
        disposables.add(EventBus.INSTANCE.listen(AppReadyEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new EventConsumer(this, 17)));
        disposables.add(EventBus.INSTANCE.listen(CatalogEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new LoginSubscriber(this, 12)));
        disposables.add(EventBus.INSTANCE.listen(ServiceBooksEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new ConsumerDispatcher(this, 11)));
        disposables.add(EventBus.INSTANCE.listen(ServiceEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultConsumer(this, 17)));
    }

    // Drops subjects of services that are no longer available
    public final void pruneRemovedServices() {
        List<Service> services = serviceHolder.getServices();
        Iterator iterator = subjectsByService.entrySet().iterator();
        while (iterator.hasNext()) {
            Object key = ((Map.Entry) iterator.next()).getKey();
            // getServices must return an ArrayList, or this cast throws. Removing through the
            // iterator is what lets entries go during this loop without a
            // ConcurrentModificationException.
            if (!((ArrayList) services).contains(key)) {
                iterator.remove();
            }
        }
    }

    public final BehaviorSubject<Resource<UserAccount>> fetchServiceBooks(Service service) {
        Intrinsics.checkNotNullParameter(service, "service");
        BehaviorSubject<Resource<UserAccount>> subject = getOrCreateSubject(service);
        if (DisplayUtils.needsRefresh(subject.getValue())) {
            subject.onNext(new Resource.Loading<>(null, 3));
            CompositeDisposable disposables = this.disposables;
            Observable observable = AccountRequests.load(service).observeOn(AndroidSchedulers.mainThread());
            AccountLoadedConsumer onSuccess = new AccountLoadedConsumer(this, service, subject);
            BookLoadConsumer onError = new BookLoadConsumer(this, service, subject, 0);
            ConsumerPair observer = new ConsumerPair<>(onSuccess, onError);
            // The observer is registered before subscribing, so disposing the composite also
            // cancels a running load. doFinally removes it once the load ends, fails or is
            // disposed, so finished loads do not pile up.
            disposables.add(observer);
            observable.doFinally(() -> disposables.delete(observer)).subscribe(observer);
        }
        // Returned right away, so callers see Loading and then the outcome through this same
        // subject.
        return subject;
    }

    public final BehaviorSubject<Resource<UserAccount>> getOrCreateSubject(Service service) {
        Intrinsics.checkNotNullParameter(service, "service");
        BehaviorSubject subject = getSubject(service);
        if (subject == null) {
            // A new subject starts as Empty, and that is the value fetchServiceBooks hands to
            // needsRefresh on the first call.
            subject = BehaviorSubject.createDefault(new Resource.Empty<>());
            subjectsByService.put(service, subject);
        }
        return subject;
    }

    public final BehaviorSubject<Resource<UserAccount>> getSubject(Service service) {
        Intrinsics.checkNotNullParameter(service, "service");
        return (BehaviorSubject) subjectsByService.get(service);
    }

    /** The service's account state, loading it when not loaded yet. */
    public final wn.a_2<Resource<UserAccount>> getBooks(Service service) {
        return new wn.a_2<>(fetchServiceBooks(service));
    }
}
