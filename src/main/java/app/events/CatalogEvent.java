package app.events;

import com.evsanor.pressreader.android.core.Service;

/**
 * Posted when service's catalog was loaded; value tells whether it changed.
 */
public final class CatalogEvent {
    public final Service service;
    public final Boolean value;

    public CatalogEvent(Service service, Boolean value) {
        this.service = service;
        this.value = value;
    }
}
