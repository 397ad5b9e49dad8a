/*
 * Thread pool that silently drops a CancellableTask already marked cancelled when it is handed to
 * execute. Any other runnable passes straight through.
 */
package app.account;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class CancellableExecutor extends ThreadPoolExecutor {
    @Override
    public final void execute(Runnable runnable) {
        if (!(runnable instanceof TaskExecutor.CancellableTask)
                || !((TaskExecutor.CancellableTask) runnable).isCancelled()) {
            super.execute(runnable);
        }
    }

    public CancellableExecutor(int i, int i2, BlockingQueue blockingQueue, ThreadFactory threadFactory) {
        // Threads above the core size exit after one idle second.
        super(i, i2, 1, TimeUnit.SECONDS, blockingQueue, threadFactory);
    }
}
