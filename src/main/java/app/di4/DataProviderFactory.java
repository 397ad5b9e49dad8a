/*
 * Builds a ContentManager from a ContextModule and four upstream providers. get() pulls
 * configuration, context, general info and the request helper on every call and passes them to
 * provideHelper. provideHelper reorders them for the ContentManager constructor. Each get()
 * therefore creates a new ContentManager, and create is the constructor in static form.
 */
package app.di4;

import android.content.Context;

import app.config.AppConfig;
import app.config.AppConfiguration;
import app.content.ContentManager;
import app.remote.RequestHelper;

import mo.Intrinsics;

public final class DataProviderFactory implements yn.a_2 {
    public final yn.a_2<AppConfiguration> configProvider;
    public final yn.a_2<Context> contextProvider;
    public final yn.a_2<? extends RequestHelper> requestProvider;
    public final ContextModule module;
    public final yn.a_2<AppConfig> infoProvider;

    public DataProviderFactory(ContextModule module, yn.a_2<AppConfiguration> configProvider, yn.a_2<Context> contextProvider, yn.a_2<AppConfig> infoProvider, yn.a_2<? extends RequestHelper> requestProvider) {
        this.module = module;
        this.configProvider = configProvider;
        this.contextProvider = contextProvider;
        this.infoProvider = infoProvider;
        this.requestProvider = requestProvider;
    }

    @Override
    public Object get() {
        // Upstream get() calls run in argument order on every call: configuration, context, info,
        // then request helper.
        return provideHelper(module, configProvider.get(), contextProvider.get(), infoProvider.get(), requestProvider.get());
    }

    public static DataProviderFactory create(ContextModule module, yn.a_2<AppConfiguration> configProvider, yn.a_2<Context> contextProvider, yn.a_2<AppConfig> infoProvider, yn.a_2<? extends RequestHelper> requestProvider) {
        return new DataProviderFactory(module, configProvider, contextProvider, infoProvider, requestProvider);
    }

    private static ContentManager provideHelper(ContextModule instance, AppConfiguration appConfiguration, Context context, AppConfig generalInfo, RequestHelper requestHelper) {
        // Throws NullPointerException for a null module, even though none of its fields are used.
        instance.getClass();
        Intrinsics.f(appConfiguration, "appConfiguration");
        Intrinsics.f(context, "context");
        Intrinsics.f(generalInfo, "generalInfo");
        Intrinsics.f(requestHelper, "requestHelper");
        // The constructor takes the request helper second and the context last, an order unlike
        // this method's parameters.
        return new ContentManager(appConfiguration, requestHelper, generalInfo, context);
    }

}
