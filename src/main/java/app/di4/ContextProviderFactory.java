/*
 * Serves one of two products, chosen by kind: kind 0 returns the context held by a ContextModule,
 * and any other kind returns the analytics tracker from the AppContainer singleton. create always
 * uses kind 0, so the tracker branch is reached only through the public constructor with a nonzero
 * kind and an AnalyticsModule as module.
 */
package app.di4;

import android.content.Context;

import app.analytics.AnalyticsTracker;
import app.tracking.AnalyticsModule;

import java.util.Objects;

import mo.Intrinsics;

public final class ContextProviderFactory implements yn.a_2 {
    public final Object module;
    public final int kind;
    public ContextProviderFactory(Object module, int kind) {
        this.kind = kind;
        this.module = module;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return provideContext((ContextModule) module);
            default:
                return provideAnalyticsTracker((AnalyticsModule) module);
        }
    }

    public static ContextProviderFactory create(ContextModule module) {
        return new ContextProviderFactory(module, 0);
    }

    public static Context provideContext(ContextModule instance)  {
        Context context = instance.context;
        // A null context fails here with NullPointerException rather than later, inside a
        // consumer.
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
        return context;
    }

    public static Context provide(ContextModule instance) {
        return provideContext(instance);
    }

    public static AnalyticsTracker provideAnalyticsTracker(AnalyticsModule instance)  {
        instance.getClass();
        // The module is not consulted; the tracker comes from the process-wide container.
        AnalyticsTracker result = AppContainer.getInstance().analyticsTracker;
        Intrinsics.e(result,"getInstance().analyticsTracker");
        return result;
    }

}
