package dd;

/**
 * A message about the user's session, for the log.
 */
public final class SessionEvent {
    public final String message;

    public SessionEvent(String message) {
        this.message = message;
    }

    public SessionEvent(int kind) {
        this("session " + kind);
    }
}
