package app.content;

import android.content.Context;
import app.config.AppConfig;
import app.config.AppConfiguration;
import app.remote.RequestHelper;

/** Loads the app's content with the request helper, for the configuration and app info. */
public final class ContentManager {
    public final AppConfiguration configuration;
    public final RequestHelper requestHelper;
    public final AppConfig generalInfo;
    public final Context context;

    public ContentManager(AppConfiguration configuration, RequestHelper requestHelper, AppConfig generalInfo, Context context) {
        this.configuration = configuration;
        this.requestHelper = requestHelper;
        this.generalInfo = generalInfo;
        this.context = context;
    }
}
