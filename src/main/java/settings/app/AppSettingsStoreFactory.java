/*
 * Provider that assembles an AppSettingsStore from five other providers. Each get() asks every
 * provider once, in the order settings, app configuration, library, translations and app info, and
 * builds a new store. So two calls return two separate instances, each with its own refreshing
 * flag and start-page list.
 */
package settings.app;

import app.config.AppConfig;
import app.config.AppConfiguration;
import app.config.Settings;

import library.MyLibraryCatalog;

import translation.TranslationRepository;

public final class AppSettingsStoreFactory implements yn.a_2 {


    /**
     * Stored as given, and none is called before get().
     */
    public final yn.a_2<Settings> settingsProvider;
    public final yn.a_2<AppConfiguration> appConfigProvider;
    public final yn.a_2<MyLibraryCatalog> libraryProvider;
    public final yn.a_2<TranslationRepository> translationProvider;
    public final yn.a_2<AppConfig> infoProvider;

    public AppSettingsStoreFactory(yn.a_2<Settings> settingsProvider,
            yn.a_2<AppConfiguration> appConfigProvider,
            yn.a_2<MyLibraryCatalog> libraryProvider,
            yn.a_2<TranslationRepository> translationProvider,
            yn.a_2<AppConfig> infoProvider ) {

        this.settingsProvider = settingsProvider;
        this.appConfigProvider = appConfigProvider;
        this.libraryProvider = libraryProvider;
        this.translationProvider = translationProvider;
        this.infoProvider = infoProvider;
    }

    /**
     * Returns Object because the class implements the raw provider type.
     */
    @Override
    public Object get() {

        final Settings settings = settingsProvider.get();
        final AppConfiguration appConfig = appConfigProvider.get();
        final MyLibraryCatalog library = libraryProvider.get();
        final TranslationRepository translationStore = translationProvider.get();
        final AppConfig info = infoProvider.get();
        return new AppSettingsStore(
            settings,
            appConfig,
            library,
            translationStore,
            info
        );
    }
}
