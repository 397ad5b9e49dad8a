package app.subscription;

import app.account.Resource;

/** The bundles' titles could not be attached: the failure is logged and a later reload may try again. */
public final class BundleErrorConsumer implements cn.e_2<Throwable> {
    public final SubscriptionManager manager;
    public final Resource<?> loaded;

    public BundleErrorConsumer(SubscriptionManager manager, Resource<?> loaded, int kind) {
        this.manager = manager;
        this.loaded = loaded;
    }

    @Override
    public void accept(Throwable error) {
        manager.detailsLoading = false;
        manager.detailsStale = false;
        dt.a_2.a(error);
    }
}
