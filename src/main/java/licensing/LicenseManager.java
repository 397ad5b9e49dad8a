package licensing;

import app.account.ServiceHolder;

/** The licenses of the content the user may read. */
public final class LicenseManager {
    public final ServiceHolder serviceHolder;

    public LicenseManager(ServiceHolder serviceHolder) {
        this.serviceHolder = serviceHolder;
    }
}
