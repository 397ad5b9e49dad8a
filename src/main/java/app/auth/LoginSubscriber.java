package app.auth;

import app.account.Resource;
import app.books.ServiceBookCache;
import app.events.CatalogEvent;

/** Consumer of a published event; kind picks the action. */
public final class LoginSubscriber implements cn.e_2<Object> {
    public final Object target;
    public final int kind;

    public LoginSubscriber(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind == 12) {
            // A service's catalog changed: its cached account is loaded again.
            ServiceBookCache cache = (ServiceBookCache) target;
            CatalogEvent event = (CatalogEvent) value;
            if (Boolean.TRUE.equals(event.value) && cache.getSubject(event.service) != null) {
                cache.getSubject(event.service).onNext(new Resource.Empty<>());
                cache.fetchServiceBooks(event.service);
            }
        }
    }
}
