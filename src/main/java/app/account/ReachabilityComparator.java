package app.account;

import com.evsanor.pressreader.android.core.Service;

import java.util.Comparator;
import java.util.List;

/**
 * Orders services as they stand in the reachable list; services not in it go last.
 */
public final class ReachabilityComparator implements Comparator<Service> {
    public final List<Service> reachable;

    public ReachabilityComparator(List<Service> reachable) {
        this.reachable = reachable;
    }

    @Override
    public int compare(Service a, Service b) {
        return Integer.compare(rank(a), rank(b));
    }

    private int rank(Service service) {
        int index = reachable.indexOf(service);
        return index < 0 ? Integer.MAX_VALUE : index;
    }
}
