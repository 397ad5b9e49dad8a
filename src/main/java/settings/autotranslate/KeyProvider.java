package settings.autotranslate;

import app.config.AppConfig;
import app.config.AppConfiguration;
import app.routing.Router;

/** Builds the settings Router from the app info and configuration. */
public final class KeyProvider implements yn.a_2<Router> {
    public final yn.a_2<AppConfig> generalInfo;
    public final yn.a_2<AppConfiguration> configuration;

    /** kind: the creator's number for this binding. */
    public KeyProvider(yn.a_2<AppConfig> generalInfo, yn.a_2<AppConfiguration> configuration, int kind) {
        this.generalInfo = generalInfo;
        this.configuration = configuration;
    }

    @Override
    public Router get() {
        return new Router(generalInfo.get(), configuration.get());
    }
}
