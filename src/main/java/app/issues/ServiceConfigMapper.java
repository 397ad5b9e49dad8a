/*
 * Maps one pipeline value to the next for a given Service, by the kind chosen at construction.
 * Kind 0 turns a Boolean into either an immediate empty list or a ServiceTask kind 3 chain. Kind 1
 * reads a JSON config into AppServices, and any other kind looks up issue info by the JSON's issue
 * field.
 */
package app.issues;

import app.common.Constants;
import app.config.AppServices;
import app.feed.IssueRequests;
import json.JsonHelper;
import app.feed.ServiceTask;

import com.google.gson.JsonElement;
import com.evsanor.pressreader.android.core.Service;

public final class ServiceConfigMapper implements cn.h_2 {
    public final int kind;
    public final Service service;

    public ServiceConfigMapper(Service service2, int i) {
        this.kind = i;
        this.service = service2;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        Service service2 = this.service;
        switch (i) {
            case 0:
                Boolean bool = (Boolean) obj;
                if (bool.booleanValue()) {
                    return zm.u_2.s(kotlin.collections.EmptyList.INSTANCE);
                }
                return new mn.n_2<>(new ServiceTask(service2, 3)).F(vn.a_2.c);
            case 1:
                AppServices appServices = new AppServices();
                JsonElement jsonElement = (JsonElement) obj;
                appServices.pageViewDebounceTimeout = JsonHelper.getInt(jsonElement, "config.analytics.PageViewDebounceTimeout", 0);
                appServices.imageServerUrl = JsonHelper.getString(jsonElement, "config.imageServer.download.url", "");
                appServices.imageServerUrl = JsonHelper.getString(jsonElement, "config.imageServer.download.url", "");
                // The base URL, the lowercased provider id and a slash are joined; for example,
                // base "r/" with id "ABC" gives "r/abc/", and with both keys missing the result is
                // just "/".
                appServices.radioBaseUrl = JsonHelper.getString(jsonElement, "config.radio.baseUrl", "") + JsonHelper.getString(jsonElement, "config.radio.providerId", "").toLowerCase() + "/";
                appServices.serviceName = service2.getName();
                return appServices;
            default:
                int value = Constants.value;
                // obj must be a JSON object with an issue member; otherwise Gson's accessors throw
                // before the request is made.
                return IssueRequests.getIssueInfo(service2, ((JsonElement) obj).getAsJsonObject().get("issue").getAsString());
        }
    }
}
