package app.messages;

/** Posted on the event bus when downloaded issues change. */
public final class DownloadsChangedEvent {
}
