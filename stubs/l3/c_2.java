// Stand-in: Google Play Billing's BillingClientImpl under the obfuscated name l3.c_2 (d = isReady, f = queryPurchasesAsync,
// g = the main-thread handler, i = current connection result, k = run a query with a timeout). It answers unpaid: no purchases;
// asked for products, it gives the details (the id) of each asked one.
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

    /** isReady and queryProductDetailsAsync under the names the app's callers use: the details of each asked product (its id), none bought. */
    public boolean isReady() {
        return d();
    }

    public void queryProducts(billing.ProductQuery query, com.android.billingclient.api.ProductDetailsResponseListener listener) {
        java.util.List<Object> details = new java.util.ArrayList<>();
        if (query.products != null) for (billing.ProductQuery.Product p : query.products) details.add(new h_2(p.id));
        listener.b(d() ? z_2.ok : z_2.j, details);
    }

    /** acknowledgePurchase: the stand-in store takes it at once and tells onDone on the main thread. */
    public void acknowledge(String purchaseToken, Runnable onDone) {
        handler.post(onDone);
    }
}
