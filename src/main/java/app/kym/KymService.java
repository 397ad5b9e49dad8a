package app.kym;

import app.account.ServiceHolder;

/** The KYM (know-your-member) service of the current services. */
public final class KymService {
    public static final Object Companion = new Object();

    public final ServiceHolder serviceManager;

    public KymService(ServiceHolder serviceManager) {
        this.serviceManager = serviceManager;
    }
}
