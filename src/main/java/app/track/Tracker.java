/*
 * Holds a context and a user session repository, both fixed at construction, for tracking a
 * session's reading.
 */
package app.track;

import android.content.Context;
import app.books.UserSessionRepository;

/** Tracks a user session's reading. */
public final class Tracker {
    public final Context context;
    public final UserSessionRepository sessions;

    public Tracker(Context context, UserSessionRepository sessions) {
        this.context = context;
        this.sessions = sessions;
    }
}
