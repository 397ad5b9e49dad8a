package app.messages;

/** Posted on the event bus when the latest issues were updated. */
public final class IssuesUpdatedEvent {
}
