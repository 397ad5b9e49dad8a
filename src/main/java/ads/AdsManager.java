package ads;

import android.content.Context;
import app.config.AppConfiguration;

/** The ads shown in the app, as the configuration sets them up. */
public final class AdsManager {
    public final Context context;
    public final AppConfiguration configuration;

    public AdsManager(Context context, AppConfiguration configuration) {
        this.context = context;
        this.configuration = configuration;
    }
}
