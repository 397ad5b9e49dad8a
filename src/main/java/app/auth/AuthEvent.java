package app.auth;

import com.evsanor.pressreader.android.core.Service;

/** Posted when a service's sign-in changed. */
public final class AuthEvent {
    public final Service service;

    public AuthEvent(Service service) {
        this.service = service;
    }
}
