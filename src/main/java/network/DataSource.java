package network;

import media.ContentType;

/** Where content of a type comes from, given the network state. */
public final class DataSource {
    public final ContentType contentType;
    public final NetworkState networkState;

    public DataSource(ContentType contentType, NetworkState networkState) {
        this.contentType = contentType;
        this.networkState = networkState;
    }
}
