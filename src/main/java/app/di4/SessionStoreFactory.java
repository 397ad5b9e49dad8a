/*
 * Hands out a SessionStore on each get() call. It keeps the module and context provider it was
 * created with as fields.
 */
package app.di4;

import android.content.Context;
import app.session.SessionStore;

/** Provides a new SessionStore for the component. */
public final class SessionStoreFactory implements yn.a_2<SessionStore> {
    public final ContextModule module;
    public final yn.a_2<Context> context;

    public SessionStoreFactory(ContextModule module, yn.a_2<Context> context) {
        this.module = module;
        this.context = context;
    }

    public static SessionStoreFactory create(ContextModule module, yn.a_2<Context> context) {
        return new SessionStoreFactory(module, context);
    }

    @Override
    public SessionStore get() {
        // The no-argument constructor is used, so each call yields a distinct store. This matches
        // the SessionStore that RequestHelperFactory builds inline.
        return new SessionStore();
    }
}
