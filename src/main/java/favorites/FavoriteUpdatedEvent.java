package favorites;

/** Posted on app.bus.EventBus once the server took a favorite change: the title's id, added or removed. */
public final class FavoriteUpdatedEvent {
    public final String id;
    public final boolean added;

    public FavoriteUpdatedEvent(String id, boolean added) {
        this.id = id;
        this.added = added;
    }
}
