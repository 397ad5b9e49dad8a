// Stand-in: Google Play Billing's purchase-history query job under the obfuscated name l3.s_2. The stand-in store has no purchases: it answers OK with none.
package l3;

import com.android.billingclient.api.PurchaseHistoryResponseListener;

import java.util.concurrent.Callable;

public final class s_2 implements Callable<Object> {
    private final c_2 client;
    private final String type;
    private final PurchaseHistoryResponseListener listener;

    public s_2(c_2 client, String type, PurchaseHistoryResponseListener listener) {
        this.client = client;
        this.type = type;
        this.listener = listener;
    }

    @Override
    public Object call() {
        f_2 result = client.d() ? z_2.ok : z_2.j;
        client.g().post(() -> listener.b(result, w6.b_2.e));
        return null;
    }
}
