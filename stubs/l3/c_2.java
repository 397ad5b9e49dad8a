// Stand-in: Google Play Billing's BillingClientImpl under the obfuscated name l3.c_2 (d = isReady, f = queryPurchasesAsync,
// g = the main-thread handler, i = current connection result, k = run a query with a timeout). It answers unpaid: no purchases.
package l3;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class c_2 {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ExecutorService executor;
    /** The stand-in store is always reachable; it just holds no purchases. */
    public boolean d() {
        return true;
    }

    public void f(l_2 params, j_2 listener) {
        listener.c(d() ? z_2.ok : z_2.j, w6.b_2.e);
    }

    public Handler g() {
        return handler;
    }

    public f_2 i() {
        return d() ? z_2.ok : z_2.j;
    }

    public Future<?> k(Callable<?> task, long timeoutMs, Runnable onTimeout, Handler timeoutHandler) {
        if (executor == null) executor = Executors.newSingleThreadExecutor();
        Future<?> future = executor.submit(task);
        timeoutHandler.postDelayed(() -> {
            if (!future.isDone() && !future.isCancelled()) {
                future.cancel(true);
                onTimeout.run();
            }
        }, (long) (timeoutMs * 0.95));
        return future;
    }

    /** isReady and queryProductDetailsAsync under the names purchases.BillingRepository's callers use; the stand-in store offers no products. */
    public boolean isReady() {
        return d();
    }

    public void queryProducts(billing.ProductQuery query, com.android.billingclient.api.ProductDetailsResponseListener listener) {
        listener.b(d() ? z_2.ok : z_2.j, w6.b_2.e);
    }
}
