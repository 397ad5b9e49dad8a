package app.messages;

/** Posted on the event bus when the list of publications was updated. */
public final class PublicationsUpdatedEvent {
}
