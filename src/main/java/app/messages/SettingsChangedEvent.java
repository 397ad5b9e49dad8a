package app.messages;

/** Posted on the event bus when the user's settings change. */
public final class SettingsChangedEvent {
}
