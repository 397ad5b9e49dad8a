/*
 * Holds the client configuration repository, the service holder and the app configuration it is
 * built with, as public final fields for the reader screen; it has no logic of its own.
 */
package app.reader;

import app.account.ServiceHolder;
import app.books.ClientConfigRepository;
import app.config.AppConfig;

/** The reader's view model: client configuration, services and app info. */
public final class ReaderViewModel extends androidx.lifecycle.ViewModel {
    public final ClientConfigRepository clientConfig;
    public final ServiceHolder serviceHolder;
    public final AppConfig appConfig;

    public ReaderViewModel(ClientConfigRepository clientConfig, ServiceHolder serviceHolder, AppConfig appConfig) {
        this.clientConfig = clientConfig;
        this.serviceHolder = serviceHolder;
        this.appConfig = appConfig;
    }
}
