package app.events;

/** Posted when the user's sign-in state changed; reason tells how (0 reset, 2 caches reset). */
public final class LoginEvent {
    public final int reason;

    public LoginEvent(int reason) {
        this.reason = reason;
    }
}
