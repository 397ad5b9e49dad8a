/*
 * Keeps per-service bundle, product and account state in subjects and rebuilds it when app events
 * arrive. The constructor subscribes to five event bus types and then calls refresh. Refresh reads
 * the current service and starts bundle and product loads when the service changed or mo.h_2.l1 is
 * true for that state. It then rewires two combined streams whose values BundleUpdateConsumer
 * writes to filterState and bundlesOutput. When the bundle list arrives, loadBundleDetails joins
 * catalog newspapers into it through BundleLoadTask. detailsLoading and detailsStale track that
 * join, so reloadBundleDetails does not start a second one while the first runs.
 */
package app.subscription;

import android.content.Context;

import app.account.Resource;
import app.accounts.consent.DispatchCallback;
import app.auth.ResultConsumer;
import app.base.AppReadyHandler;
import app.base.BundlesChangedHandler;
import app.base.EventConsumer;
import app.books.ServiceBookCache;
import app.bundles.BundleListCallable;
import app.bus.EventBus;
import app.callbacks.CaseDispatcher;
import app.callbacks.CatalogEventHandler;
import app.events.ResourceFunctions;
import app.events.AppReadyEvent;
import app.events.BundlesChangedEvent;
import app.events.CatalogEvent;
import app.events.SubscriptionChangedEvent;
import app.events.UserChangedEvent;
import app.mirovik.ServiceCallable;
import app.login.LoginSubscriber;
import app.purchase.UserBundleProduct;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.analytics.customprofiles.ErrorFunctions;
import com.evsanor.pressreader.android.core.catalog.bundles.Bundle;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionManager {
    public final Context context;
    public final ServiceBookCache subscriptionRepository;
    public final bn.a_2 disposables = new bn.a_2();
    public final wn.a_2<Resource<List<Bundle>>> bundlesState = wn.a_2.r(new Resource.Empty<>());
    /**
     * bundlesSubject, titlesState and titlesSubject are aliases of the same subject objects, so a
     * value pushed through any alias reaches every subscriber of it.
     */
    public final wn.a_2<Resource<List<Bundle>>> bundlesSubject = bundlesState;
    public final wn.a_2<Resource<List<UserBundleProduct>>> productsState = wn.a_2.r(new Resource.Empty<>());
    public final wn.a_2<Resource<List<UserBundleProduct>>> titlesState = productsState, titlesSubject = productsState;
    public Service currentService;
    /**
     * detailsLoading is set when a join starts, and detailsStale marks that a reload was asked for
     * while one was running; refresh clears both when it reloads bundles.
     */
    public boolean detailsLoading;
    public boolean detailsStale;
    public wn.a_2<Resource<List<Bundle>>> bundlesOutput = wn.a_2.r(new Resource.Empty<>());
    public wn.a_2<Resource<List<zn.h_2<UserBundleProduct, Bundle>>>> filterState = wn.a_2.r(new Resource.Empty<>());
    /**
     * Handles of the two combined streams; refresh disposes the old handle before replacing it, so
     * only one stream of each kind stays subscribed.
     */
    public bn.b_2 accountDisposable;
    public bn.b_2 productsDisposable;

    public SubscriptionManager(Context context, ServiceBookCache serviceBookCache) {
        this.context = context;
        this.subscriptionRepository = serviceBookCache;
        // The event subscriptions go into this local container, not into disposables, and no
        // member of this class keeps a reference to them.
        bn.a_2 eventDisposables = new bn.a_2();
        eventDisposables.b(EventBus.INSTANCE.listen(AppReadyEvent.class).j(an.a_2.a()).k(new AppReadyHandler(this, 10)));
        eventDisposables.b(EventBus.INSTANCE.listen(CatalogEvent.class).j(an.a_2.a()).k(new CatalogEventHandler(this, 6)));
        eventDisposables.b(EventBus.INSTANCE.listen(BundlesChangedEvent.class).j(an.a_2.a()).k(new BundlesChangedHandler(this, 10)));
        eventDisposables.b(EventBus.INSTANCE.listen(SubscriptionChangedEvent.class).j(an.a_2.a()).k(new EventConsumer(this, 12)));
        eventDisposables.b(EventBus.INSTANCE.listen(UserChangedEvent.class).j(an.a_2.a()).k(new LoginSubscriber(this, 7)));
        // Called last, so every field and event subscription exists before the first load starts.
        refresh();
    }

    public final void refresh() {
        Service service = android.support.v4.media.b_2.e();
        // With no current service nothing is reset, and the previous state and streams stay as
        // they were.
        if (service == null) {
            return;
        }
        // A changed service forces both reloads; otherwise each one reloads only if mo.h_2.l1 is
        // true for its own current state.
        boolean serviceChanged = !Intrinsics.areEqual(service, this.currentService);
        boolean reloadBundles = serviceChanged || mo.h_2.l1(this.bundlesState.s());
        boolean reloadProducts = serviceChanged || mo.h_2.l1(this.productsState.s());
        this.currentService = service;
        if (reloadBundles) {
            this.detailsLoading = false;
            this.detailsStale = false;
            // Publishes Loading first and then reads it back; SubscriptionEventConsumer kind 0
            // compares bundlesState against this value to drop late results.
            this.bundlesState.c(new Resource.Loading<>(null, 3));
            Resource<List<Bundle>> value = this.bundlesState.s();
            bn.a_2 compositeDisposable = this.disposables;
            zm.u_2 single = new mn.n_2<>(new BundleListCallable(service, 0)).F(vn.a_2.c).u(an.a_2.a());
            zm.u_2 guardedSingle = new mn.s_2<>(single, ErrorFunctions.ON_ERROR, null);
            SubscriptionEventConsumer subscriptionEventConsumer = new SubscriptionEventConsumer(value, this, service, 0);
            DispatchCallback dispatchCallback = new DispatchCallback(value, this, 2);
            gn.g_2 observer = new gn.g_2<>(subscriptionEventConsumer, dispatchCallback);
            guardedSingle.c(observer);
            compositeDisposable.b(observer);
        }
        if (reloadProducts) {
            Resource.Loading<List<UserBundleProduct>> loading = new Resource.Loading<>(null, 3);
            this.productsState.c(loading);
            bn.a_2 compositeDisposable = this.disposables;
            zm.u_2 single = new mn.n_2<>(new ServiceCallable(service, 2)).F(vn.a_2.c).y().u(an.a_2.a());
            CaseDispatcher caseDispatcher = new CaseDispatcher(this, loading, 3);
            ResultConsumer resultConsumer = new ResultConsumer(this, loading, 1);
            gn.g_2 observer = new gn.g_2<>(caseDispatcher, resultConsumer);
            single.c(observer);
            compositeDisposable.b(observer);
        }
        // The bundles-plus-products stream is rebuilt whenever either side reloads, so its
        // consumer carries the service that is current now.
        if (reloadBundles || reloadProducts) {
            bn.b_2 disposable = this.productsDisposable;
            if (disposable != null) {
                disposable.dispose();
            }
            this.productsDisposable = zm.o_2.f(this.bundlesState, this.productsState, ResourceFunctions.BUNDLES_WITH_PRODUCTS).m(an.a_2.a()).n(new BundleUpdateConsumer(this, service, 1));
        }
        // The account stream depends only on the service, so it is rebuilt only on a service
        // change. Otherwise, if mo.h_2.l1 is true for bundlesOutput's state, fetchServiceBooks is
        // called again and the stream it returns is not subscribed here.
        if (serviceChanged) {
            bn.b_2 disposable = this.accountDisposable;
            if (disposable != null) {
                disposable.dispose();
            }
            this.accountDisposable = zm.o_2.f(this.subscriptionRepository.fetchServiceBooks(service), this.bundlesState, ResourceFunctions.ACCOUNT_WITH_BUNDLES).m(an.a_2.a()).n(new BundleUpdateConsumer(this, service, 0));
        } else if (mo.h_2.l1(this.bundlesOutput.s())) {
            this.subscriptionRepository.fetchServiceBooks(service);
        }
    }

    public final void loadBundleDetails(Service service, List<Bundle> list) {
        Resource<List<Bundle>> current = this.bundlesState.s();
        // Marks a join as running and clears any earlier stale mark; reloadBundleDetails reads
        // both flags.
        this.detailsLoading = true;
        this.detailsStale = false;
        bn.a_2 compositeDisposable = this.disposables;
        zm.u_2 single = new mn.n_2<>(new BundleLoadTask(service, this, list)).F(vn.a_2.b).u(an.a_2.a());
        // The consumers receive the state value read before the task starts, together with the
        // list and the service.
        BundleDetailsConsumer bundleDetailsConsumer = new BundleDetailsConsumer(this, current, list, service, 0);
        BundleErrorConsumer bundleErrorConsumer = new BundleErrorConsumer(this, current, 0);
        gn.g_2 observer = new gn.g_2<>(bundleDetailsConsumer, bundleErrorConsumer);
        single.c(observer);
        compositeDisposable.b(observer);
    }

    public final void reloadBundleDetails() {
        Service service = android.support.v4.media.b_2.e();
        if (service == null) {
            return;
        }
        Resource<List<Bundle>> current = this.bundlesState.s();
        List<Bundle> list = current != null ? current.getData() : null;
        if (list != null) {
            boolean load = false;
            // While a join is running, a further call only sets detailsStale and never starts a
            // second join.
            if (this.detailsLoading) {
                // A load is already running: mark its result as outdated
                this.detailsStale = true;
            } else {
                // Load the details only when no bundle has its newspapers yet
                Resource<List<Bundle>> state = this.bundlesState.s();
                List<Bundle> bundles = state != null ? state.getData() : null;
                boolean hasNewspapers = false;
                if (bundles != null) {
                    for (Bundle bundle : bundles) {
                        if (!bundle.newspapers.isEmpty()) {
                            hasNewspapers = true;
                            break;
                        }
                    }
                }
                // A load starts only if no bundle has newspapers yet: three bundles with none
                // joined trigger a load, and one joined bundle prevents it.
                load = !hasNewspapers;
            }
            if (load) {
                loadBundleDetails(service, list);
            }
        }
    }

    /**
     * Returns the same subject object as bundlesState and bundlesSubject.
     */
    public final wn.a_2<Resource<List<Bundle>>> getBundles() {
        return bundlesState;
    }
}
