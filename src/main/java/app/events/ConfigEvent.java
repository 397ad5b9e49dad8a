package app.events;

/** The app configuration was reloaded. */
public final class ConfigEvent {
}
