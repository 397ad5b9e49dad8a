package rf;

import network.ApiResponse;

/** The server's reply to a purchase receipt check. */
public final class ReceiptResponse {
    public final ApiResponse result;

    public ReceiptResponse(ApiResponse result) {
        this.result = result;
    }
}
