package account;

import app.account.ServiceHolder;

/** The sections of the issues the user reads, per service. */
public final class AccountInfo {
    public final ServiceHolder serviceHolder;

    public AccountInfo(ServiceHolder serviceHolder) {
        this.serviceHolder = serviceHolder;
    }
}
