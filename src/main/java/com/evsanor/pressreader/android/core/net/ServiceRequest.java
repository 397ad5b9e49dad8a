package com.evsanor.pressreader.android.core.net;

import com.evsanor.pressreader.android.core.Service;
import com.google.gson.JsonElement;

/** A REST call on behalf of a service; when authenticated, the service is authorized first if it has no token. */
public class ServiceRequest extends ApiRequest {
    public boolean authenticated;

    public ServiceRequest(Service service, String path) {
        super(service, path);
    }

    @Override
    public JsonElement call(String method) throws Exception {
        if (authenticated && service != null && service.token == null) {
            AuthService.authorize(service);
        }
        return super.call(method);
    }
}
