package base;

import app.bus.EventBus;
import app.events.AppReadyEvent;
import app.events.CatalogEvent;
import io.reactivex.rxjava3.functions.Consumer;

/** The container's shared handlers: appReadyConsumer asks for the catalog of the service the app is ready on. */
public final class Handlers {
    public static final Consumer<AppReadyEvent> appReadyConsumer = event -> EventBus.INSTANCE.post(new CatalogEvent(event.service, Boolean.TRUE));
}
