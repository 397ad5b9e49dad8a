package app.session;

import android.content.Context;
import api.ApiEndpoints;
import app.remote.RequestHelper;

/** Runs a session's requests: its context, the API endpoints and the session store. */
public final class SessionManager extends RequestHelper {
    public final Context context;
    public final ApiEndpoints endpoints;
    public final SessionStore store;

    public SessionManager(Context context, ApiEndpoints endpoints, SessionStore store) {
        this.context = context;
        this.endpoints = endpoints;
        this.store = store;
    }
}
