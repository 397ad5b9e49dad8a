package app.services;

import app.config.AppConfig;
import app.config.Settings;
import app.storage.LocalStore;
import meta.AppMeta;

/** The services' manager over the user's settings, the app's info and files and the local store. */
public final class ServiceManager {
    public final Settings settings;
    public final AppConfig appConfig;
    public final AppMeta meta;
    public final LocalStore store;

    public ServiceManager(Settings settings, AppConfig appConfig, AppMeta meta, LocalStore store) {
        this.settings = settings;
        this.appConfig = appConfig;
        this.meta = meta;
        this.store = store;
    }
}
