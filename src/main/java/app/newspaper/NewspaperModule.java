package app.newspaper;

import android.content.Context;

import app.config.AppConfig;

/** Module of the newspaper bindings. */
public final class NewspaperModule {
    /** What the app tells the backend about itself, on the provided context. */
    public static yn.a_2<AppConfig> provideGeneralInfo(yn.a_2<Context> context) {
        return () -> new AppConfig(context.get());
    }
}
