package app.ui;

import app.books.ServiceBookCache;
import app.events.AppReadyEvent;

/** Consumer of a published event; kind picks the action. */
public final class EventConsumer implements cn.e_2<Object> {
    public final Object target;
    public final int kind;

    public EventConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind == 17) {
            // The app is ready: accounts of services gone from the list are dropped, the current one's is loaded.
            ServiceBookCache cache = (ServiceBookCache) target;
            AppReadyEvent event = (AppReadyEvent) value;
            cache.pruneRemovedServices();
            if (event.service != null) {
                cache.fetchServiceBooks(event.service);
            }
        } else if (kind == 29) {
            // A service's title list starts loading.
            ((catalog.services.ServiceListLoader) target).servicesState = new app.account.Resource.Loading<>();
        }
    }
}
