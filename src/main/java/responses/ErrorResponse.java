package responses;

import network.ApiResponse;

/** A reply that failed; error is what the server or the connection gave. */
public class ErrorResponse extends ApiResponse {
    public final Object error;

    public ErrorResponse(Object error) {
        this.error = error;
    }
}
