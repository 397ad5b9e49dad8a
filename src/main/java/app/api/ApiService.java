package app.api;

import api.ApiClient;
import app.config.AppConfiguration;
import meta.AppMeta;
import yc.NewspaperRepository;

/** The backend service: its HTTP client with the app's files, the titles and the configuration. */
public final class ApiService {
    public final AppMeta meta;
    public final NewspaperRepository newspapers;
    public final AppConfiguration configuration;
    public final ApiClient client;

    public ApiService(AppMeta meta, NewspaperRepository newspapers, AppConfiguration configuration, ApiClient client) {
        this.meta = meta;
        this.newspapers = newspapers;
        this.configuration = configuration;
        this.client = client;
    }
}
