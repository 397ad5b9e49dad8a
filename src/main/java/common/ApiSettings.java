package common;

import com.evsanor.pressreader.android.core.net.ApiRequest;

/** Which backend API the app talks to: REST when the configuration gives a REST base URL, else the XML commands. */
public final class ApiSettings {
    public static boolean useRestApi() {
        return ApiRequest.baseUrl != null;
    }
}
