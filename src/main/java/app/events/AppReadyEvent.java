package app.events;

import com.evsanor.pressreader.android.core.Service;

/**
 * Posted when the app is ready to work with service; previousService is the one used before.
 */
public final class AppReadyEvent {
    public final Service service;
    public final Service previousService;

    public AppReadyEvent(Service service, Service previousService) {
        this.service = service;
        this.previousService = previousService;
    }
}
