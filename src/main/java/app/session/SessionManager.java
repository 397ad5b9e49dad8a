package app.session;

import android.content.Context;
import api.ApiEndpoints;
import app.account.DatabaseHelper;
import app.di4.AppContainer;
import app.di4.ContextModule;
import app.di4.DataProvider;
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

    /** Over the database's context, with the app's API endpoints and session store. */
    public SessionManager(DatabaseHelper db) {
        this(db.context, (ApiEndpoints) DataProvider.create(new ContextModule(db.context)).get(), AppContainer.getInstance().sessionStore);
    }
}
