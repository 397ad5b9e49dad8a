/*
 * Builds a new ReaderViewModel on each get() from the client config repository, service holder and
 * app config. Their three suppliers are read at that moment.
 */
package app.viewer;

import app.account.ServiceHolder;
import app.books.ClientConfigRepository;
import app.config.AppConfig;
import app.reader.ReaderViewModel;

/** Builds a ReaderViewModel per request. */
public final class ViewerProvider implements yn.a_2<ReaderViewModel> {
    public final yn.a_2<ClientConfigRepository> clientConfig;
    public final yn.a_2<ServiceHolder> serviceHolder;
    public final yn.a_2<AppConfig> appConfig;

    /** kind: the creator's number for this binding. */
    public ViewerProvider(yn.a_2<ClientConfigRepository> clientConfig, yn.a_2<ServiceHolder> serviceHolder, yn.a_2<AppConfig> appConfig, int kind) {
        this.clientConfig = clientConfig;
        this.serviceHolder = serviceHolder;
        this.appConfig = appConfig;
    }

    @Override
    public ReaderViewModel get() {
        // Each call reads all three suppliers again, so the view model gets whatever they return
        // now, with nothing cached between calls.
        return new ReaderViewModel(clientConfig.get(), serviceHolder.get(), appConfig.get());
    }
}
