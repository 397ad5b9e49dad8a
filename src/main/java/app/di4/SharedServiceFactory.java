/*
 * The kind selects one of four products: a value from a ProviderModule, a RequestClient, the
 * process-wide ConfigStore, or a SearchPresenter. Kinds 0 to 2 take a module as holder and a
 * context provider. The two-argument constructor sets kind 3, where holder is itself a provider of
 * AppConfiguration and provider yields the search controller. get() calls upstream get() on every
 * request, so only the ConfigStore path returns a shared instance.
 */
package app.di4;

import android.content.Context;
import android.content.SharedPreferences;

import app.config.AppConfiguration;
import app.issues.PublicationsSearchController;
import app.network.RequestClient;
import app.platform.ProviderModule;
import app.remote.ConfigStore;
import app.search.SearchPresenter;
import app.settings.SettingsModule;

import com.evsanor.chinapress.android.R;

import mo.Intrinsics;

public final class SharedServiceFactory implements yn.a_2 {
    public final int kind;
    public final Object holder;
    public final yn.a_2 provider;
    public SharedServiceFactory(Object holder, yn.a_2 provider, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.provider = provider;
    }

    /**
     * Both arguments are providers here; the second is stored as holder and cast back to a
     * provider in get().
     */
    public SharedServiceFactory(yn.a_2 provider, yn.a_2 holder) {
        this.kind = 3;
        this.provider = provider;
        this.holder = holder;
    }

    @Override
    public Object get() {
        // Any kind other than 0, 1 or 2 takes the search presenter path, which fails with
        // ClassCastException unless holder is a provider.
        switch (kind) {
            case 0:
                return provider((ProviderModule) holder, (Context) provider.get());
            case 1:
                return provideRequestClient((SettingsModule) holder, (Context) provider.get());
            case 2:
                return provideConfigStore((ContextModule) holder, (Context) provider.get());
            default:
                return provideSearchPresenter1((PublicationsSearchController) provider.get(), (AppConfiguration) ((yn.a_2) holder).get());
        }
    }

    public static SharedServiceFactory create(ContextModule module, yn.a_2 context) {
        return new SharedServiceFactory(module,context,2);
    }

    public static SearchPresenter provideSearchPresenter1(PublicationsSearchController searchController, AppConfiguration appConfig) {
        return new SearchPresenter(searchController,appConfig);
    }

    public static RequestClient provideRequestClient(SettingsModule module, Context context) {
        module.getClass();
        Intrinsics.f(context, "context");
        return new RequestClient(context);
    }

    public static ConfigStore provideConfigStore(ContextModule instance, Context context) {
        instance.getClass();
        Intrinsics.f(context, "context");
        ConfigStore.Companion companion = ConfigStore.Companion;
        // The server path and preferences are read on every call, even when an existing store is
        // returned and they go unused.
        String string = context.getString(R.string.server_path);
        Intrinsics.e(string, "context.getString(R.string.server_path)");
        // Mode 0 is Context.MODE_PRIVATE, and the preferences file is named by AppConfiguration's
        // database name.
        SharedPreferences sharedPreferences = context.getSharedPreferences(AppConfiguration.Companion.getDatabaseName(), 0);
        Intrinsics.e(sharedPreferences, "context.getSharedPrefere\u2026guration.databaseName, 0)");
        ConfigStore store;
        // the shared store is created once and then reused
        synchronized (companion) {
            store = ConfigStore.instance;
            // The check runs under the lock so two threads cannot both create a store; once set,
            // later arguments are ignored and the first caller's path and preferences stay.
            if (store == null) {
                store = new ConfigStore(string, sharedPreferences);
                ConfigStore.instance = store;
            }
        }
        return store;
    }

    public static Object provider(ProviderModule m, Context context) {
        m.getClass();
        Intrinsics.f(context, "context");
        // What is produced is left entirely to the module's provide method.
        return m.provide(context);
    }

}
