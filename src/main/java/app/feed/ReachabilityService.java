/*
 * Opens an HTTP connection to the chosen URL and reads the status code. Any exception, such as a
 * timeout or a refused connection, turns into false.
 */
package app.feed;

import com.evsanor.pressreader.android.core.Service;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Probes a service's server over HTTP: any answer counts as reachable. A null service probes
 * probeUrl, the general check.
 */
public final class ReachabilityService {
    public final String probeUrl;

    public ReachabilityService(String probeUrl) {
        this.probeUrl = probeUrl;
    }

    public boolean isReachable(Service service, int timeoutMillis) {
        String url = service == null ? probeUrl : ServiceUrls.getServerUrl(service);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // The same limit bounds both connecting and reading, so one probe can take up to about
            // twice timeoutMillis.
            connection.setConnectTimeout(timeoutMillis);
            connection.setReadTimeout(timeoutMillis);
            // getResponseCode returns -1 when the reply is not valid HTTP. Any real status, 404 or
            // 500 included, counts as reachable.
            return connection.getResponseCode() > 0;
        } catch (Exception e) {
            return false;
        } finally {
            // Releases the connection on every path, including failures after openConnection.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
