package app.settings;

/** Module of the settings bindings; it holds no state. */
public final class SettingsModule {
}
