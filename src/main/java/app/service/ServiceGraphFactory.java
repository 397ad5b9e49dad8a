/*
 * Provider that builds a new ServiceGraph on every zza call from a store, settings and a Context
 * pulled from its three providers.
 */
package app.service;

import android.content.Context;

public final class ServiceGraphFactory implements r8.t_2 {
    public final r8.t_2 storeProvider;
    public final r8.t_2 settingsProvider;
    public final r8.t_2 contextProvider;

    public ServiceGraphFactory(r8.t_2 storeProvider, r8.t_2 settingsProvider, r8.t_2 contextProvider) {
        this.storeProvider = storeProvider;
        this.settingsProvider = settingsProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object zza() {
        Object store = storeProvider.zza();
        ServiceSettings settings = (ServiceSettings) settingsProvider.zza();
        // contextProvider must be a ContextProvider, or the cast throws ClassCastException.
        Context context = ((ContextProvider) contextProvider).getContext();
        return new ServiceGraph((ServiceStore) store, settings, context);
    }
}
