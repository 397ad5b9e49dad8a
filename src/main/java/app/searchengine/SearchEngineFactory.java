package app.searchengine;

import app.engine.SearchEngine;
import app.remote.RequestHelper;
import app.util.AppUtils;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/** Builds the search engine over the request helper, with an HTTP client that runs the interceptor. */
public final class SearchEngineFactory implements yn.a_2<SearchEngine> {
    public final AppUtils module;
    public final yn.a_2<RequestHelper> requests;
    public final yn.a_2<Interceptor> interceptor;

    public SearchEngineFactory(AppUtils module, yn.a_2<RequestHelper> requests, yn.a_2<Interceptor> interceptor) {
        this.module = module;
        this.requests = requests;
        this.interceptor = interceptor;
    }

    @Override
    public SearchEngine get() {
        return new SearchEngine(requests.get(), new OkHttpClient.Builder().addInterceptor(interceptor.get()).build());
    }
}
