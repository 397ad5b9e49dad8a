package responses;

import network.ApiResponse;

/** The reply to one server command. */
public class ResponseEvent {
    public final ApiResponse response;

    public ResponseEvent(ApiResponse response) {
        this.response = response;
    }
}
