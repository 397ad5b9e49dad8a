package subscription;

import app.billing.Subscription;
import io.reactivex.rxjava3.core.Single;

/** The reader's subscription, loaded once from its source when first wanted. */
public final class SubscriptionPresenter {
    public static final int REQUEST_CODE = 4101;
    public final Single<Subscription> source;
    public Subscription subscription;

    public SubscriptionPresenter(Single<Subscription> source) {
        this.source = source;
    }

    public void loadSubscription() {
        source.subscribe(loaded -> subscription = loaded, e -> dt.a_2.a(e));
    }
}
