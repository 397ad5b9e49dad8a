package events;

import com.evsanor.pressreader.android.core.Service;

/** Posted when a service's user info was loaded from the server. */
public final class UserInfoLoadedEvent {
    public final Service service;

    public UserInfoLoadedEvent(Service service) {
        this.service = service;
    }
}
