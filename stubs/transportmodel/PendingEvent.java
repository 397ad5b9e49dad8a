// Stand-in: Google datatransport's EventInternal under the renamed name transportmodel.PendingEvent; wraps j5.h_2.
package transportmodel;

public final class PendingEvent {
    public final j5.h_2 event;

    public PendingEvent(j5.h_2 event) { this.event = event; }
}
