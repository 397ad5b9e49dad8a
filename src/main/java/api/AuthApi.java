package api;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.ApiRequest;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Sign-in with an outside identity (Auth0, Piano) through the service's ExternalAuth endpoint. */
public final class AuthApi {
    /** Sends the outside token for action ("signin" or "signup"); link asks to add it to the signed-in account. */
    public static zm.u_2<JsonElement> login(Service service, String source, String token, String action, boolean link) {
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        data.addProperty("source", source);
        data.addProperty("action", action);
        data.addProperty("link", link);
        JsonObject body = new JsonObject();
        body.add("Data", data);
        ApiRequest request = new ApiRequest(service, "ExternalAuth/AuthorizeExtAuth");
        request.body = body.toString();
        return request.execute();
    }
}
