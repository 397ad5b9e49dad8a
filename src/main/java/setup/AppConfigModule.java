package setup;

import app.config.AppConfiguration;

/** Module that provides the app configuration it holds. */
public final class AppConfigModule {
    public final AppConfiguration appConfiguration;

    public AppConfigModule(AppConfiguration appConfiguration) {
        this.appConfiguration = appConfiguration;
    }
}
