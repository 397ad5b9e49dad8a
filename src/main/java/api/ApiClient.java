package api;

import app.di4.AppContainer;
import app.feed.IssueInfoRequest;

/** The backend's HTTP client. */
public final class ApiClient {
    /** A new client for the requests that follow (the server mode changed). */
    public static void reset() {
        IssueInfoRequest.client = h7.a_2.a(AppContainer.getInstance().appContext);
    }
}
