package app.engine;

import app.remote.RequestHelper;

import okhttp3.OkHttpClient;

/** Runs searches: the session's requests, sent by an HTTP client. */
public final class SearchEngine {
    public final RequestHelper requests;
    public final OkHttpClient client;

    public SearchEngine(RequestHelper requests, OkHttpClient client) {
        this.requests = requests;
        this.client = client;
    }
}
