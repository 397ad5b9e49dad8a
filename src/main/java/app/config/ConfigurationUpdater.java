package app.config;

import java.util.Map;

/** Applies the remote configuration's updates to the remote settings the app reads. */
public final class ConfigurationUpdater {
    public final ConfigRepository repository;
    public final RemoteSettings remoteSettings;

    public ConfigurationUpdater(ConfigRepository repository, RemoteSettings remoteSettings) {
        this.repository = repository;
        this.remoteSettings = remoteSettings;
    }

    public void apply(Map<String, String> values) {
        remoteSettings.source.getValues().putAll(values);
    }
}
