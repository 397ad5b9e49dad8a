package app.messages;

/** Posted on the event bus when the publications hub should reload its items. */
public final class HubRefreshEvent {
}
