package app.feed;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.AuthService;

/**
 * Gets a token for a service that has none by authorizing it with its server.
 */
public final class ServiceTokenLoader {
    public static String load(Service service) throws Exception {
        AuthService.authorize(service);
        return service.token;
    }
}
