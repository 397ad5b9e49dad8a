package api;

import android.content.Context;
import app.config.AppConfig;
import app.config.AppConfiguration;
import app.di4.AppContainer;
import app.feed.IssueInfoRequest;
import okhttp3.OkHttpClient;

/** What a "get-issues" request is built from: the app's settings, the device's ids, a context and the http client. */
public final class IssuesApi {
    public final AppConfiguration settings;
    public final AppConfig device;
    public final Context context;
    public final OkHttpClient client;

    public IssuesApi(AppContainer container) {
        settings = container.getAppConfiguration();
        device = container.appSettings;
        context = container.appContext;
        client = IssueInfoRequest.http();
    }
}
