package app.events;

/** Posted on the event bus when the bundles a service sells have changed. */
public final class BundlesChangedEvent {
}
