package app.events;

/** Views showing a selection redraw. */
public final class RefreshEvent {
}
