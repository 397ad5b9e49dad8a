package zc;

import app.config.AppConfiguration;

/**
 * Holds the configuration currently in force.
 */
public final class ConfigurationStore {
    public AppConfiguration configuration;

    public ConfigurationStore(AppConfiguration configuration) {
        this.configuration = configuration;
    }
}
