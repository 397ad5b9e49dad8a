package subscription;

import com.evsanor.pressreader.android.core.Service;

import app.viewmodel.IxnoTorViewModel;
import subscriptions.Subscription;

/** Starts the delivery of one publication (offer) on a service (account); repository sends it and loads its list again. */
public final class SubscriptionHandler {
    public final IxnoTorViewModel repository;
    public final Service account;
    public final Subscription offer;

    public SubscriptionHandler(IxnoTorViewModel repository, Service account, Subscription offer) {
        this.repository = repository;
        this.account = account;
        this.offer = offer;
    }
}
