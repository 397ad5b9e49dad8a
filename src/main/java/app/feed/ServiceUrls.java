package app.feed;

import com.evsanor.pressreader.android.core.Service;

import java.net.URI;

/**
 * Services on one server share its reachability: the server URL is the scheme, host and port of
 * the service URL, or the whole URL when it does not parse.
 */
public final class ServiceUrls {
    public static String getServerUrl(Service service) {
        try {
            URI uri = URI.create(service.url);
            if (uri.getScheme() != null && uri.getRawAuthority() != null) {
                return uri.getScheme() + "://" + uri.getRawAuthority();
            }
        } catch (IllegalArgumentException | NullPointerException ignored) {
        }
        return service.url;
    }
}
