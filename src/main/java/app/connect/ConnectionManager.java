/*
 * Keeps the Android context, the app configuration and the service holder, all set once in the
 * constructor; the class reads none of them itself.
 */
package app.connect;

import android.content.Context;
import app.account.ServiceHolder;
import app.config.AppConfiguration;

/** Connects the app's services. */
public final class ConnectionManager {
    public final Context context;
    public final AppConfiguration configuration;
    public final ServiceHolder serviceHolder;

    public ConnectionManager(Context context, AppConfiguration configuration, ServiceHolder serviceHolder) {
        this.context = context;
        this.configuration = configuration;
        this.serviceHolder = serviceHolder;
    }
}
