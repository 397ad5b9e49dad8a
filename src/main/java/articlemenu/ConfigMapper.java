/*
 * Used as a map step on a fetched config: the value is cast, kept in the repository in memory, its
 * read threshold copied into the analytics configuration, and it is persisted as JSON before being
 * passed on unchanged. The kind argument is not kept.
 */
package articlemenu;

import app.welrizo.WelriZoConfig;
import app.welrizo.WelriZoConfigRepository;
import io.reactivex.rxjava3.functions.Function;

/** A fetched config becomes the repository's: kept in memory, stored under "config", its read threshold applied. */
public final class ConfigMapper implements Function<Object, WelriZoConfig> {
    public final WelriZoConfigRepository repository;

    public ConfigMapper(WelriZoConfigRepository repository, int kind) {
        this.repository = repository;
    }

    @Override
    public WelriZoConfig apply(Object fetched) {
        // Anything other than a WelriZoConfig throws ClassCastException here and fails the stream.
        WelriZoConfig config = (WelriZoConfig) fetched;
        repository.config = config;
        repository.appConfiguration.analytics.readTrackThreshold = config.readTrackThreshold;
        // apply writes in the background, so readers in this process see the in-memory copy set
        // above at once.
        repository.preferences.edit().putString("config", repository.adapter.toJson(config)).apply();
        return config;
    }
}
