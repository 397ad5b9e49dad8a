// Stand-in: Play Core's in-app update manager graph under the renamed name app.service.ServiceGraph; it holds what it is built from.
package app.service;

import android.content.Context;

public final class ServiceGraph {
    public final ServiceStore store;
    public final ServiceSettings settings;
    public final Context context;

    public ServiceGraph(ServiceStore store, ServiceSettings settings, Context context) {
        this.store = store;
        this.settings = settings;
        this.context = context;
    }
}
