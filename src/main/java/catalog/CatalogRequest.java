package catalog;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.Newspaper;
import io.reactivex.rxjava3.functions.Predicate;

/** Keeps the (cid, title) pairs of the titles of one service; kind is the caller's number. */
public final class CatalogRequest implements Predicate<zn.h_2<String, Newspaper>> {
    public final Service service;

    public CatalogRequest(Service service, int kind) {
        this.service = service;
    }

    @Override
    public boolean test(zn.h_2<String, Newspaper> pair) {
        return service != null && service.getId() != null && pair.b.serviceId == service.getId();
    }
}
