package network;

import com.evsanor.pressreader.android.core.Service;

/** Where a service's XML commands go: the server address, and the service they are sent for. */
public final class Endpoint {
    public final Service service;
    public final String url;

    public Endpoint(Service service, String url) {
        this.service = service;
        this.url = url;
    }
}
