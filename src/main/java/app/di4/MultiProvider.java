/*
 * Implements a provider whose get switches on kind: 0 builds a new CacheProvider over the
 * ServicesModule's cache manager, 1 returns the settings held by AppDependencies, and any other
 * kind returns the ActivityModule's activity finder. Kinds 1 and above fail with a
 * NullPointerException when the held value is null.
 */
package app.di4;

import activity.ActivityModule;
import cache.CacheProvider;
import app.config.Settings;
import app.di2.AppDependencies;
import app.navigation.ActivityFinder;

import java.util.Objects;

public final class MultiProvider implements yn.a_2 {
    public final Object holder;
    public final int kind;

    public MultiProvider(Object obj, int i) {
        this.kind = i;
        this.holder = obj;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                ServicesModule servicesModule = (ServicesModule) this.holder;
                // A new CacheProvider is built on every call.
                return new CacheProvider(servicesModule.cacheManager);
            case 1:
                Settings settingsSource = ((AppDependencies) this.holder).settings;
                Objects.requireNonNull(settingsSource, "Cannot return null from a non-@Nullable @Provides method");
                return settingsSource;
            default:
                ActivityFinder navigationController = ((ActivityModule) this.holder).activityFinder;
                Objects.requireNonNull(navigationController, "Cannot return null from a non-@Nullable @Provides method");
                return navigationController;
        }
    }
}
