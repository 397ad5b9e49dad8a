package app.login;

import app.account.Resource;
import app.books.ServiceBookCache;
import app.events.CatalogEvent;
import app.mirovik.HotspotManager;

/**
 * Consumer of a published event; kind picks the action.
 */
public final class LoginSubscriber implements cn.e_2<Object> {
    public final Object target;
    public final int kind;

    public LoginSubscriber(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 6:
                // The device authorization of a service url failed.
                app.auth.AuthorizationPresenter.handleDeviceAuthError((app.auth.AuthorizationPresenter) target, (Throwable) value);
                break;
            case 7:
                // Another user: the user's products are loaded again.
                app.subscription.SubscriptionManager manager = (app.subscription.SubscriptionManager) target;
                manager.productsState.c(new Resource.Empty<>());
                manager.refresh();
                break;
            case 9:
                // Connectivity changed: the hotspot status may differ on the new network.
                ((HotspotManager) target).scheduleReload();
                break;
            case 12:
                // A service's catalog changed: its cached account is loaded again.
                ServiceBookCache cache = (ServiceBookCache) target;
                CatalogEvent event = (CatalogEvent) value;
                if (Boolean.TRUE.equals(event.value) && cache.getSubject(event.service) != null) {
                    cache.getSubject(event.service).onNext(new Resource.Empty<>());
                    cache.fetchServiceBooks(event.service);
                }
                break;
            case 20:
                // A service's title list loaded: its cids are the loader's state.
                ((catalog.services.ServiceListLoader) target).servicesState = new Resource.Success<>((java.util.List<String>) value, false);
                break;
        }
    }
}
