package app.state;

import app.bus.EventBus;
import app.catalog.CatalogCache;
import app.events.CatalogEvent;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.Newspaper;

/** The user's favourite titles: the isFavorite flags of the services' catalogs. */
public final class ApplicationState {
    /** Hears how a change ended: a message when it failed, onNoResults when nothing went wrong. */
    public interface Callback {
        void onResult(String message);

        void onNoResults();
    }

    /** The title cid of the service's catalog when it is a favourite, else null. */
    public static Newspaper find(String cid, Service service) {
        if (service == null || cid == null) return null;
        Newspaper newspaper = CatalogCache.of(service, false).findNewspaper(null, cid);
        return newspaper != null && newspaper.isFavorite ? newspaper : null;
    }

    /** Marks cid a favourite (or not, with remove); notify posts the catalog change, report sends it to the server and calls the callback. */
    public static void add(String cid, boolean remove, boolean notify, boolean report, Service service, Callback callback) {
        Newspaper newspaper = service == null ? null : CatalogCache.of(service, false).findNewspaper(null, cid);
        if (newspaper == null) {
            if (report) callback.onResult(null);
            return;
        }
        // A reader's change goes to the server (favorites/{cid}/), which marks the title, as the catalog's toggle does: each
        // catalog load reads the flags from there. Once the server takes it, notify posts the catalog change.
        if (report) {
            new app.rx.ObservableBuilder(4).build(service, cid, !remove).x(vn.a_2.b).q(an.a_2.a()).v(() -> {
                if (notify) EventBus.INSTANCE.post(new CatalogEvent(service, Boolean.TRUE));
                callback.onNoResults();
            }, error -> callback.onResult(error.getMessage()));
            return;
        }
        newspaper.isFavorite = !remove;
        if (notify) EventBus.INSTANCE.post(new CatalogEvent(service, Boolean.TRUE));
    }
}
