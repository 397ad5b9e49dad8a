/*
 * Builds a Tracker on each get() call from the current values of its context and sessions
 * suppliers; create is a static shorthand for the constructor.
 */
package app.track;

import android.content.Context;
import app.books.UserSessionRepository;

/** Builds the Tracker from its providers. */
public final class TrackerFactory implements yn.a_2<Tracker> {
    public final yn.a_2<Context> context;
    public final yn.a_2<UserSessionRepository> sessions;

    public TrackerFactory(yn.a_2<Context> context, yn.a_2<UserSessionRepository> sessions) {
        this.context = context;
        this.sessions = sessions;
    }

    public static TrackerFactory create(yn.a_2<Context> context, yn.a_2<UserSessionRepository> sessions) {
        return new TrackerFactory(context, sessions);
    }

    @Override
    public Tracker get() {
        // Nothing is cached, so every call asks both suppliers again and returns a new Tracker.
        return new Tracker(context.get(), sessions.get());
    }
}
