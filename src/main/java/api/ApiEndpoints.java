/*
 * Holds the configured API addresses, client credentials and build details in final fields, and on
 * construction makes a non-empty base URL the address ApiRequest sends to.
 */
package api;

import com.evsanor.pressreader.android.core.net.ApiRequest;

/** The configured API addresses and client credentials; the REST requests use its base URL. */
public final class ApiEndpoints {
    public final String baseUrl, accountUrl, clientId, clientSecret, key, flavor, sku, packageName;
    public final int version;

    public ApiEndpoints(String baseUrl, String accountUrl, String clientId, String clientSecret, String key,
                        String flavor, String sku, String packageName, int version) {
        this.baseUrl = baseUrl;
        this.accountUrl = accountUrl;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.key = key;
        this.flavor = flavor;
        this.sku = sku;
        this.packageName = packageName;
        this.version = version;
        // A null or empty base URL leaves ApiRequest.baseUrl as it was, so the last non-empty one
        // given to any instance stays in effect for later requests.
        if (baseUrl != null && !baseUrl.isEmpty()) {
            ApiRequest.baseUrl = baseUrl;
        }
    }
}
