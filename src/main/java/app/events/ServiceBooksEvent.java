package app.events;

/** A service's books changed. */
public final class ServiceBooksEvent {
}
