package auth;

import com.evsanor.pressreader.android.core.Service;

/** Authorizes this device with a service (force: even when it already is), and all services at once by sync. */
public interface DeviceAuthorizer {
    void authorize(Service service, boolean force);

    void sync();
}
