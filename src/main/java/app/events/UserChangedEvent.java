package app.events;

/** Posted on the event bus when a different user signed in or out. */
public final class UserChangedEvent {
}
