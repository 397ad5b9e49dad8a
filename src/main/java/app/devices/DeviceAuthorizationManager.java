package app.devices;

import app.account.ServiceHolder;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.AuthService;
import io.reactivex.rxjava3.schedulers.Schedulers;
import timber.log.Timber;

/** Authorizes this device with the services. */
public final class DeviceAuthorizationManager {
    public final ServiceHolder serviceHolder;

    public DeviceAuthorizationManager(ServiceHolder serviceHolder) {
        this.serviceHolder = serviceHolder;
    }

    /** Authorizes the service's device and user with the backend; off the main thread unless wait. */
    public void authorize(Service service, boolean wait) {
        if (service == null) return;
        Runnable task = () -> {
            try {
                AuthService.authorize(service);
            } catch (Exception e) {
                Timber.w(e);
            }
        };
        if (wait) task.run();
        else Schedulers.io().scheduleDirect(task);
    }

    /** Authorizes every service not authorized yet. */
    public void sync() {
        for (Service service : serviceHolder.getServices()) {
            if (!service.isAuthorized()) authorize(service, false);
        }
    }
}
