/*
 * Carries the eight app-wide objects that the app component reads from the container, as final
 * fields set once in the constructor. ServiceManagerProvider (kind 3) and SwitchingProvider (kinds
 * other than 5) cast their holder to this class. They read serviceHolder or clientConfigRepository
 * from it and pass the value through requireNonNull.
 */
package app.di2;

import app.account.ServiceHolder;
import app.books.ClientConfigRepository;
import app.config.AppConfig;
import app.config.AppConfiguration;
import app.config.Settings;
import app.devices.DeviceAuthorizationManager;
import app.mirovik.MirovikController;
import app.resources.ResourceUrlDownloader;

/**
 * What the app component takes from the container; its providers hand these objects out.
 */
public final class AppDependencies {
    public final Settings settings;
    public final AppConfiguration appConfiguration;
    public final MirovikController mirovikController;
    public final AppConfig generalInfo;
    public final ResourceUrlDownloader resourceUrlDownloader;
    public final DeviceAuthorizationManager deviceAuthorizationManager;
    public final ServiceHolder serviceHolder;
    public final ClientConfigRepository clientConfigRepository;

    /**
     * No argument is checked here. A null field goes unnoticed until a provider reads it and
     * requireNonNull throws a NullPointerException.
     */
    public AppDependencies(Settings settings, AppConfiguration appConfiguration, MirovikController mirovikController, AppConfig generalInfo, ResourceUrlDownloader resourceUrlDownloader, DeviceAuthorizationManager deviceAuthorizationManager, ServiceHolder serviceHolder, ClientConfigRepository clientConfigRepository) {
        this.settings = settings;
        this.appConfiguration = appConfiguration;
        this.mirovikController = mirovikController;
        this.generalInfo = generalInfo;
        this.resourceUrlDownloader = resourceUrlDownloader;
        this.deviceAuthorizationManager = deviceAuthorizationManager;
        this.serviceHolder = serviceHolder;
        this.clientConfigRepository = clientConfigRepository;
    }
}
