package app.newspapers;

import app.account.ServiceHolder;

/** The newspapers of the services' catalogs. */
public final class NewspaperProvider {
    public final ServiceHolder serviceHolder;

    public NewspaperProvider(ServiceHolder serviceHolder) {
        this.serviceHolder = serviceHolder;
    }
}
