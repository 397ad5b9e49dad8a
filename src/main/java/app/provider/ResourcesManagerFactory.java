/*
 * Supplies ResourcesManager instances built from a context source held at construction; ofContext
 * is a static shortcut to the constructor.
 */
package app.provider;

import android.content.Context;

import app.account.ResourcesManager;

/** Provides the ResourcesManager on the provided context. */
public final class ResourcesManagerFactory implements yn.a_2<ResourcesManager> {
    public final yn.a_2<Context> context;

    public ResourcesManagerFactory(yn.a_2<Context> context) {
        this.context = context;
    }

    public static ResourcesManagerFactory ofContext(Object module, yn.a_2<Context> context) {
        return new ResourcesManagerFactory(context);
    }

    @Override
    public ResourcesManager get() {
        // Builds a new ResourcesManager from the current context value on every call; nothing is
        // cached.
        return new ResourcesManager(context.get());
    }
}
