package app.subscription;

import app.account.Resource;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.bundles.Bundle;

import java.util.List;

/**
 * The bundles got their titles: while the load is still current they are published again; a load
 * that was marked stale meanwhile starts once more.
 */
public final class BundleDetailsConsumer implements cn.e_2<Boolean> {
    public final SubscriptionManager manager;
    public final Resource<List<Bundle>> loaded;
    public final List<Bundle> bundles;
    public final Service service;

    public BundleDetailsConsumer(SubscriptionManager manager, Resource<List<Bundle>> loaded, List<Bundle> bundles, Service service, int kind) {
        this.manager = manager;
        this.loaded = loaded;
        this.bundles = bundles;
        this.service = service;
    }

    @Override
    public void accept(Boolean changed) {
        manager.detailsLoading = false;
        if (service != manager.currentService || loaded != manager.bundlesState.s()) return;
        if (manager.detailsStale) {
            manager.detailsStale = false;
            manager.loadBundleDetails(service, bundles);
        } else if (changed) {
            manager.bundlesState.c(new Resource.Success<>(bundles, false));
        }
    }
}
