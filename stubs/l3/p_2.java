// Stand-in: Google Play Billing's query-timeout Runnable under the obfuscated name l3.p_2: tells the listener the query timed out.
package l3;

import com.android.billingclient.api.PurchaseHistoryResponseListener;

public final class p_2 implements Runnable {
    private final PurchaseHistoryResponseListener listener;

    public p_2(PurchaseHistoryResponseListener listener, int kind) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.b(z_2.timeout, w6.b_2.e);
    }
}
