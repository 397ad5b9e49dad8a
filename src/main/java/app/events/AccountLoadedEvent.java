package app.events;

/** Posted when a service's user account has been loaded into the book cache. */
public final class AccountLoadedEvent {
}
