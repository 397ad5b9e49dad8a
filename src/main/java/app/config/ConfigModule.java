package app.config;

import android.content.Context;

/** Module of the configuration bindings. */
public final class ConfigModule {
    /** The user's settings on the provided context. */
    public static yn.a_2<Settings> provideSettings(yn.a_2<Context> context, yn.a_2<AppConfiguration> configuration, yn.a_2<AppConfig> generalInfo) {
        return () -> new Settings(context.get());
    }
}
