package app.books;

import app.account.ServiceHolder;
import app.config.AppConfiguration;
import com.evsanor.pressreader.android.core.Service;

/** Books as the services offer them: on when the configuration allows them and the current service is not restricted. */
public final class RemoteBooks {
    private final ServiceHolder services;
    private final AppConfiguration configuration;

    public RemoteBooks(ServiceHolder services, AppConfiguration configuration) {
        this.services = services;
        this.configuration = configuration;
    }

    /** The service with that name; no name means the current one. */
    public Service getService(String name) {
        if (name == null) return services.getCurrentService();
        for (Service s : services.getServices()) if (name.equals(s.name)) return s;
        return null;
    }

    public boolean isRestricted() {
        Service s = services.getCurrentService();
        return s != null && s.restricted;
    }

    public boolean isEnabled() {
        return configuration.books.enabled && !isRestricted();
    }
}
