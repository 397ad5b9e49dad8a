/*
 * Creates a new SessionManager on every get() call. It reads the context, endpoints and session
 * store from their providers at that moment.
 */
package app.di4;

import android.content.Context;
import api.ApiEndpoints;
import app.session.SessionManager;
import app.session.SessionStore;

/** Builds the SessionManager from the context, endpoints and session store providers. */
public final class SessionManagerFactory implements yn.a_2<SessionManager> {
    public final ContextModule module;
    public final yn.a_2<Context> context;
    public final yn.a_2<ApiEndpoints> endpoints;
    public final yn.a_2<SessionStore> store;

    public SessionManagerFactory(ContextModule module, yn.a_2<Context> context, yn.a_2<ApiEndpoints> endpoints, yn.a_2<SessionStore> store) {
        this.module = module;
        this.context = context;
        this.endpoints = endpoints;
        this.store = store;
    }

    @Override
    public SessionManager get() {
        // RequestHelperFactory constructs its own SessionStore, but this factory takes the store
        // from the injected provider. Which store a manager gets therefore depends on how that
        // provider is bound.
        return new SessionManager(context.get(), endpoints.get(), store.get());
    }
}
