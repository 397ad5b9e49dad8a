package app.remote;

/** Runs the app's requests for a session; SessionManager is the one the app component builds. */
public abstract class RequestHelper {
}
