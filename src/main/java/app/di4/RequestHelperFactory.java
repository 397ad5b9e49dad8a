package app.di4;

import android.content.Context;

import api.ApiEndpoints;
import app.remote.ConfigStore;
import app.remote.RequestHelper;
import app.session.SessionManager;
import app.session.SessionStore;

/** Builds the search chain's request helper: a session over the context and endpoints, with its own store. */
public final class RequestHelperFactory implements yn.a_2<RequestHelper> {
    public final ContextModule module;
    public final yn.a_2<Context> context;
    public final yn.a_2<ApiEndpoints> endpoints;

    public RequestHelperFactory(ContextModule module, yn.a_2<Context> context, yn.a_2<ApiEndpoints> endpoints, yn.a_2<ConfigStore> configStore) {
        this.module = module;
        this.context = context;
        this.endpoints = endpoints;
    }

    @Override
    public RequestHelper get() {
        return new SessionManager(context.get(), endpoints.get(), new SessionStore());
    }
}
