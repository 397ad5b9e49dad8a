package app.events;

/** Posted on the event bus when the publications of the catalog change. */
public final class ChangeEvent {
}
