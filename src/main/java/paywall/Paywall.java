package paywall;

import app.config.AppConfiguration;

/** Decides where the paywall is shown, from the configuration. */
public final class Paywall {
    public final AppConfiguration configuration;

    public Paywall(AppConfiguration configuration) {
        this.configuration = configuration;
    }
}
