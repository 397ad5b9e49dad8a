package app.data;

import app.account.ServiceHolder;

import app.remote.Endpoints;

import mo.Intrinsics;

public final class SettingsReader {

    public final ServiceHolder serviceManager;

    public SettingsReader(ServiceHolder serviceHolder) {
        Intrinsics.f(serviceHolder, "serviceManager");
        this.serviceManager = serviceHolder;
    }

    /**
     * A missing settings value comes back as an empty string, so callers never receive null.
     */
    public final String getSettingValue() {
        String value = Endpoints.settings.getValue();
        if (value == null) {
            value = "";
        }
        return value;
    }
}
