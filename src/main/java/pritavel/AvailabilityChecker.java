package pritavel;

import app.catalog.CatalogCache;
import com.evsanor.pressreader.android.core.Service;
import kotlin.Pair;

/** Whether a title (cid) can be ordered on a service: the service is active and its catalog has the title. */
public final class AvailabilityChecker {
    public boolean check(Pair<Service, String> order) {
        Service service = order.getFirst();
        String cid = order.getSecond();
        return service != null && service.isActive() && cid != null && !cid.isEmpty()
                && CatalogCache.of(service, false).findNewspaper(service.getName(), cid) != null;
    }
}
