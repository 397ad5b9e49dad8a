package app.prefs;

/** Module of the preference bindings; it holds no state. */
public final class PreferencesModule {
}
