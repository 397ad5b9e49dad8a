package app.dq;

import network.ApiResponse;

/** The server's reply to a purchase receipt check, as the data-usage purchase reads it. */
public final class DqResponse {
    public final ApiResponse content;

    public DqResponse(ApiResponse content) {
        this.content = content;
    }
}
