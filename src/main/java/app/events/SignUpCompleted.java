package app.events;

import com.evsanor.pressreader.android.core.Service;

/** Sign-up ended (created or cancelled) on service. */
public final class SignUpCompleted {
    public final Service service;

    public SignUpCompleted(Service service) {
        this.service = service;
    }
}
