package app.events;

import com.evsanor.pressreader.android.core.Service;

/** The books of service (key) were loaded: value is the list. */
public final class ServiceBooksEvent {
    public final Service key;
    public final Object value;

    public ServiceBooksEvent(Service key, Object value) {
        this.key = key;
        this.value = value;
    }
}
