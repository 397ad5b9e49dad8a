/*
 * Loads a service's string ids through a chain of wrapped stages over the catalog repository, and
 * keeps load state in two Resource fields that both start empty. loadServices answers from
 * servicesState when it already holds a Success, and otherwise builds a new chain for the given
 * service. load() runs that chain for the current service and uses the requests set so that only
 * one fetch per service runs at a time. ServiceResourceFilter writes the filtered catalog entries,
 * or an error, into resourcesState.
 */
package catalog.services;

import app.feed.ContentMapper;
import api.ResultMapper;

import app.di4.AppContainer;

import app.ui.EventConsumer;

import catalog.CatalogEntry;
import catalog.CatalogRequest;

import com.evsanor.pressreader.android.core.Service;

import app.account.Resource;
import app.account.ResourcesManager;

import filters.ConsumerHolder;

import app.onboarding.ConsumerDispatcher;

import issues.IssueCache;

import java.util.List;

import ln.h0_2;
import ln.k_2;
import ln.w_2;

import app.login.LoginSubscriber;

import newspapers.CatalogFilters;

import mn.j_2;

import mo.i_2;

import zm.o_2;
import zm.u_2;

public final class ServiceListLoader {
    public final ResourcesManager resourcesManager;
    public final bn.a_2 disposables;
    public final IssueCache cache;
    /**
     * Starts as Resource.Empty. loadServices takes its cached branch only after a Success is
     * stored here, and that method never assigns this field itself.
     */
    public Resource<List<String>> servicesState = (Resource)new Resource.Empty();
    /**
     * Written by ServiceResourceFilter, which stores either the id-filtered entries or an error.
     */
    public Resource<List<CatalogEntry>> resourcesState = (Resource)new Resource.Empty();

    public ServiceListLoader(ResourcesManager rm) {
        super();
        i_2.f(rm, "resourcesManager");
        this.resourcesManager = rm;
        this.cache = new IssueCache();
        this.disposables = new bn.a_2();
    }

    public final u_2<List<String>> loadServices(Service service) {
        // Reuse the ids once they have been loaded.
        Resource<List<String>> state = this.servicesState;
        if (state instanceof Resource.Success) {
            return u_2.s(state.getData());
        }
        // With no cached Success, the chain starts from the repository source for the catalog
        // filter, and each later line wraps the previous stage in a new one.
        u_2 source = AppContainer.getInstance().getCatalogRepository().j(CatalogFilters.createFilter());
        ResultMapper resultMapper = ResultMapper.INSTANCE;
        o_2 entries = new kn.b_2<>(source, resultMapper).i(new CatalogRequest(service, 2));
        ConsumerHolder entryFilter = ConsumerHolder.INSTANCE;
        k_2 filtered = new k_2<>(entries, entryFilter);
        ContentMapper contentMapper = ContentMapper.toText;
        w_2 mapped = new w_2<>(filtered, contentMapper);
        // RxJava's verifyPositive throws IllegalArgumentException only for values below 1, so the
        // constant 16 always passes.
        io.reactivex.rxjava3.internal.functions.ObjectHelper.verifyPositive(16, "capacityHint");
        u_2 serviceIds = new h0_2<>(mapped).F(vn.a_2.c).u(an.a_2.a());
        // Each of the three outer stages is built with this loader, so their callbacks can reach
        // its state fields.
        EventConsumer onSuccess = new EventConsumer(this, 29);
        mn.i_2 withSuccess = new mn.i_2<>(serviceIds, onSuccess);
        LoginSubscriber onError = new LoginSubscriber(this, 20);
        j_2 withError = new j_2<>(withSuccess, onError);
        ConsumerDispatcher fallback = new ConsumerDispatcher(this, 17);
        return new mn.h_2<>(withError, fallback);
    }

    /** Services whose channel ids load() is fetching. */
    public final java.util.Set<Service> requests = new java.util.HashSet<>();

    /** Loads the current service's channel ids into servicesState once at a time; nothing without a service. */
    public final void load() {
        Service service = app.util.AppUtils.currentService();
        // HashSet.add returns false when the service is already present, so a repeated load() for
        // the same service does nothing until one of the callbacks removes it.
        if (service != null && requests.add(service)) {
            // The success callback and the error callback both remove the service, so a failed
            // fetch does not block a later retry.
            disposables.b(loadServices(service).D(ids -> requests.remove(service), error -> requests.remove(service)));
        }
    }
}
