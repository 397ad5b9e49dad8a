package app.session;

/**
 * The reading session's store, one per app component.
 */
public final class SessionStore {
}
