// Stand-in: Play Core's in-app update component module (its context) under the renamed name app.service.ServiceModule.
package app.service;

import android.content.Context;

public final class ServiceModule {
    public final Context context;

    public ServiceModule(Context context) {
        this.context = context;
    }
}
