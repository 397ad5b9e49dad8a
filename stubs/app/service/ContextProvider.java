// Stand-in: Play Core's internal context provider under the renamed name app.service.ContextProvider.
package app.service;

import android.content.Context;

public final class ContextProvider implements r8.t_2 {
    public final ServiceModule module;

    public ContextProvider(ServiceModule module) {
        this.module = module;
    }

    public Context getContext() {
        return module.context;
    }

    @Override
    public Object zza() {
        return getContext();
    }
}
