// Stand-in: Play Core's in-app update store (the app's context) under the renamed name app.service.ServiceStore.
package app.service;

import android.content.Context;

public final class ServiceStore {
    public final Context context;

    public ServiceStore(Context context) {
        this.context = context;
    }
}
