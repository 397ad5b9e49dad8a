package app.subscription;

import app.account.UserAccount;
import com.evsanor.pressreader.android.core.Service;

/** Posted when a service's subscription status has been read again; account is the new status. */
public final class SubscriptionUpdatedEvent {
    public final Service service;
    public final UserAccount account;

    public SubscriptionUpdatedEvent(Service service, UserAccount account) {
        this.service = service;
        this.account = account;
    }
}
