package app.catalog;

/** Posted when the user's set of publications changed, so hubs showing them reload. */
public final class PublicationsChangedEvent {
}
