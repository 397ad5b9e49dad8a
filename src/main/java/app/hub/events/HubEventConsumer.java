/*
 * Reacts to hub events by a type fixed at construction. Type 0 forwards to owner.onHubEvent(), and
 * any other type asks the owner to refresh. The event object is never read.
 */
package app.hub.events;

public final class HubEventConsumer implements cn.e_2 {
    public final int eventType;
    public final HubViewModel owner;

    public HubEventConsumer(HubViewModel owner, int eventType) {
        this.eventType = eventType;
        this.owner = owner;
    }

    @Override
    public void accept(Object obj1) {
        switch (eventType) {
            case 0:
                owner.onHubEvent();
                return;
            default:
                final HubViewModel.PanelState state1 = owner.panelState;
                final HubViewModel.PanelState closed = HubViewModel.PanelState.Closed;
                // An open panel, or a null panelState, skips the refresh.
                if (state1 == closed) {
                    owner.refresh();
                }
        }
    }
}
