package session;

import java.util.HashMap;
import java.util.Map;

/** Values kept for the reading session only; clear starts a new session. */
public final class SessionStore {
    public static final SessionStore INSTANCE = new SessionStore();
    public final Map<String, Object> values = new HashMap<>();

    public void clear() {
        values.clear();
    }
}
