package app.events;

/** Posted when a publication's data changed, so screens showing it reload it. */
public final class PublicationChangedEvent {
}
