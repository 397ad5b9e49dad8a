package app.notifications;

import com.evsanor.pressreader.android.core.Service;

/** Posted on the event bus when a service's signed-in account changed. */
public final class ServiceEvent {
    public final Service service;

    public ServiceEvent(Service service) {
        this.service = service;
    }
}
