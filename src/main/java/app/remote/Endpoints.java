package app.remote;

import com.evsanor.pressreader.android.core.net.ApiRequest;

/** The backend's REST endpoints by key; all are served at the REST base URL. */
public enum Endpoints {
    MAIN("main"), settings("settings"), books("books"), purchase("purchase"), content("content");

    public final String key;

    Endpoints(String key) {
        this.key = key;
    }

    public String value() {
        return ApiRequest.defaultBaseUrl();
    }

    public String getValue() {
        return value();
    }
}
