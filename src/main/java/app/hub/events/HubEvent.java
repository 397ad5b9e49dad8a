package app.hub.events;

/** A one-off request from the hub to its screen. */
public abstract class HubEvent {
    /** Open the edit-publications panel. */
    public static final class Open extends HubEvent {
    }
}
