/*
 * Serves one of two products, chosen by kind: kind 0 makes a new CacheManager from a ContextModule
 * on each call, and any other kind returns the AppConfiguration held by an AppDependencies object.
 * The holder must match the kind, or the cast in get() throws ClassCastException.
 */
package app.di4;

import app.cache.CacheManager;
import app.config.AppConfiguration;
import app.di2.AppDependencies;

import java.util.Objects;

public final class MiscProviderFactory implements yn.a_2 {
    public final int kind;
    public final Object holder;
    public MiscProviderFactory(Object holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return provideDataManager((ContextModule) holder);
            default:
                return appConfiguration((AppDependencies) holder);
        }
    }

    private static CacheManager provideDataManager(ContextModule instance) {
        // The module only has to be non-null, and each call returns a fresh CacheManager.
        instance.getClass();
        return new CacheManager();
    }

    public static AppConfiguration appConfiguration(AppDependencies instance) {
        AppConfiguration appConfiguration = instance.appConfiguration;
        // A null configuration in the dependencies object fails here with NullPointerException.
        Objects.requireNonNull(appConfiguration, "Cannot return null from a non-@Nullable @Provides method");
        return appConfiguration;
    }

}
