// Stand-in: Google datatransport's DefaultScheduler under the renamed name transport.TransportScheduler (eventStore = its EventStore, workScheduler = its WorkScheduler).
package transport;

import transportmodel.Destination;
import transportmodel.PendingEvent;

public final class TransportScheduler {
    public interface EventStore { void persist(Destination destination, PendingEvent event); }

    public interface WorkScheduler { void schedule(Destination destination, int attempt); }

    public final EventStore eventStore;
    public final WorkScheduler workScheduler;

    public TransportScheduler(EventStore eventStore, WorkScheduler workScheduler) {
        this.eventStore = eventStore;
        this.workScheduler = workScheduler;
    }
}
