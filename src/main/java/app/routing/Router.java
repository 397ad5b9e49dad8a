package app.routing;

import app.config.AppConfig;
import app.config.AppConfiguration;

/** Routes the settings screens by the app info and configuration. */
public final class Router extends androidx.lifecycle.ViewModel {
    public final AppConfig generalInfo;
    public final AppConfiguration configuration;

    public Router(AppConfig generalInfo, AppConfiguration configuration) {
        this.generalInfo = generalInfo;
        this.configuration = configuration;
    }
}
