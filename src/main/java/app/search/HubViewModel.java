/*
 * Holds the state behind a hub screen and exposes filter data and hub sections through the
 * FilterDataProvider interface. The constructor creates a LatestIssuesRepository, a
 * PublicationsSearchController and two empty observable holders. hubLazy waits until it is first
 * read before reading the controller's filter mode. e() releases the subscriptions, the search
 * work and the page cache when the model is torn down.
 */
package app.search;

import androidx.lifecycle.LiveData;
import app.account.ResourcesManager;
import app.hub.HubSection;
import app.issues.LatestIssuesRepository;
import app.issues.PublicationsSearchController;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HubViewModel
extends androidx.lifecycle.y0_2
implements FilterDataProvider {
    public bn.a_2 disposables = new bn.a_2();
    public final Lazy hubLazy;
    public final LatestIssuesRepository pageCache;
    public final PublicationsSearchController hubSettings;
    public final androidx.lifecycle.h0_2<HubSection> hubLiveData;
    public final androidx.lifecycle.h0_2<FilterDataProvider.FilterData> hubStateLiveData;

    /**
     * Runs only on the first hubLazy.getValue() call and returns the filter mode current at that
     * moment; Lazy caches that value, so later changes to the mode are not reflected through
     * hubLazy.
     */
    private final class HubInitializer extends Lambda implements Function0 {
        HubInitializer() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return HubViewModel.this.hubSettings.filter.mode;
        }
    }

    public HubViewModel(ResourcesManager resourcesManager) {
        super();
        this.hubLazy = LazyKt.lazy(new HubInitializer());
        this.pageCache = new LatestIssuesRepository(8, 2);
        this.hubSettings = new PublicationsSearchController(true, true, 14);
        this.hubLiveData = new androidx.lifecycle.h0_2<>();
        this.hubStateLiveData = new androidx.lifecycle.h0_2<>();
    }

    @Override
    public final void e() {
        // Teardown order: subscriptions are disposed first, then pending searches are cancelled,
        // and the page cache is cleared before its event subscription is disposed.
        this.disposables.d();
        this.hubSettings.cancelAll();
        this.pageCache.clearCache();
        this.pageCache.eventDisposable.d();
    }

    @Override
    public final LiveData observeFilterData() {
        // Returns the same hubStateLiveData instance on every call, typed as plain LiveData.
        return this.hubStateLiveData;
    }

    @Override
    public final androidx.lifecycle.h0_2<HubSection> observeHubState() {
        return this.hubLiveData;
    }
}
