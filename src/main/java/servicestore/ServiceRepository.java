package servicestore;

import com.evsanor.pressreader.android.core.Service;

import app.di4.AppContainer;

/** The services kept for the app; update stores a changed service in place of its old copy. */
public final class ServiceRepository {
    public static void update(Service service) {
        AppContainer.getInstance().getServiceHolder().services.put(service.id, service);
    }
}
