package io.jalbetix.androidsdk.relay;

/** An error the page threw, as it sends it. */
public final class ErrorModel {
    public String message;
}
