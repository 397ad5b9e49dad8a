package billing;

import android.content.Context;

/** Purchases in the app store. */
public final class BillingManager {
    public final Context context;

    public BillingManager(Context context) {
        this.context = context;
    }
}
