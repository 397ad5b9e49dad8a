package app.di4;

import app.config.AppConfiguration;
import app.extension.Extension;

/** The extension of the configured framework: second when the configuration enables it, else first. */
public final class ExtensionProvider {
    public static Extension provide(ConfigPair configPair, AppConfiguration configuration) {
        return new Extension(configuration.config.enabled ? configPair.second : configPair.first);
    }
}
