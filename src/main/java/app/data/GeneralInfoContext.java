/*
 * Holds the service holder and app configuration, both passed to Intrinsics.f at construction, and
 * decodes license replies. parseLicense turns the JSON element back into text and reads it with
 * the license-specific Moshi instance, which throws IOException on malformed input.
 */
package app.data;

import app.account.ServiceHolder;

import app.config.AppConfig;

import app.support.MoshiAdapters;
import com.evsanor.pressreader.android.core.catalog.books.drm.model.License;
import com.google.gson.JsonElement;
import java.io.IOException;
import mo.Intrinsics;

public final class GeneralInfoContext {

    public final AppConfig generalInfo;

    public final ServiceHolder serviceManager;

    public GeneralInfoContext(ServiceHolder serviceHolder, AppConfig appConfig) {
        Intrinsics.f(serviceHolder, "serviceManager");
        Intrinsics.f(appConfig, "generalInfo");
        this.serviceManager = serviceHolder;
        this.generalInfo = appConfig;
    }

    public final License parseLicense(JsonElement response) throws IOException {
        return MoshiAdapters.licenseMoshi.adapter(License.class).fromJson(response.toString());
    }
}
