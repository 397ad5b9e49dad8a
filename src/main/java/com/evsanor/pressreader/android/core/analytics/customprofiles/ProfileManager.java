package com.evsanor.pressreader.android.core.analytics.customprofiles;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.ApiRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Custom analytics profiles of a service: the lists loaded by key and the profiles fetched by id. */
public final class ProfileManager {
    public final Service service;
    public final Map<String, List> cache = new HashMap<>();
    public final ProfileMap profiles = new ProfileMap();

    public ProfileManager(Service service) {
        this.service = service;
    }

    /** Fetches one profile ("customprofiles/{id}" with its version). */
    public zm.u_2<CustomProfile> fetchProfile(String id, int version, Service service) {
        ApiRequest request = new ApiRequest(service, "customprofiles/" + id);
        request.addParam("version", String.valueOf(version));
        return request.get().t(json -> new CustomProfile(id, version, json));
    }

    public static final class ProfileMap extends HashMap<String, CustomProfile> {
    }
}
