// Stand-in: Play Billing's BillingClient under the obfuscated name l3.c_2 (d = isReady, g = its handler, i = current result,
// k = run a query with a timeout, f = queryPurchasesAsync). No Play Store runs here: the client never connects and has no purchases (unpaid).
package l3;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class c_2 {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public boolean d() {
        return false;
    }

    public Handler g() {
        return handler;
    }

    public f_2 i() {
        return z_2.j;
    }

    public Future<?> k(Callable<?> query, long timeoutMs, Runnable onTimeout, Handler handler) {
        Future<?> future = executor.submit(query);
        handler.postDelayed(() -> {
            if (!future.isDone()) {
                future.cancel(true);
                onTimeout.run();
            }
        }, timeoutMs);
        return future;
    }

    public void f(l_2 params, j_2 listener) {
        listener.c(i(), w6.b_2.e);
    }
}
