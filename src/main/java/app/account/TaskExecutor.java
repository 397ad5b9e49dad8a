/*
 * Wraps a ThreadPoolExecutor for CancellableTask work and provides the shared common pool. submit
 * hands a task to the pool and logs a rejection instead of throwing. remove marks a task cancelled
 * and pulls it from the queue, and CancellableExecutor then refuses it if it is submitted again. A
 * task that is already running keeps going unless it checks isCancelled itself.
 */
package app.account;

import app.logging.Logger;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class TaskExecutor {
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    public static TaskExecutor common;
    public ThreadPoolExecutor executor;

    public abstract static class CancellableTask implements Runnable {
        public final AtomicBoolean cancelled = new AtomicBoolean();

        public void markCancelled() {
            this.cancelled.set(true);
        }

        public final boolean isCancelled() {
            return this.cancelled.get();
        }
    }

    public final void remove(CancellableTask cancellableTask) {
        if (cancellableTask != null) {
            // Marked first so that a later submit of the same task is dropped even if the task was
            // not in the queue.
            cancellableTask.markCancelled();
            this.executor.remove(cancellableTask);
        }
    }

    static {
        int i = CPU_COUNT;
        // With 4 processors the pool keeps 9 core threads and may grow to 17.
        common = new TaskExecutor("PRCommon", (i * 2) + 1, (i * 4) + 1);
    }

    public TaskExecutor(String str, ThreadPoolExecutor threadPoolExecutor) {
        this.executor = threadPoolExecutor;
    }

    public TaskExecutor(String str, int i, int i2) {
        // The queue holds 128 tasks. Threads beyond the core start only once it is full; with the
        // queue full and the maximum thread count reached, submit logs a rejection.
        this.executor = new CancellableExecutor(i, i2, new LinkedBlockingQueue(128), new NamedThreadFactory(str));
    }

    public static class NamedThreadFactory implements ThreadFactory {
        public final String namePrefix;
        public final AtomicInteger threadNumber = new AtomicInteger(1);

        public NamedThreadFactory(String str) {
            // Threads are named PRCommon-thread-1, PRCommon-thread-2 and so on, counting from 1.
            this.namePrefix = str + "-thread-";
        }

        @Override
        public Thread newThread(Runnable runnable) {
            StringBuilder sb = new StringBuilder();
            sb.append(this.namePrefix);
            sb.append(this.threadNumber.getAndIncrement());
            Thread thread = new Thread(runnable, sb.toString());
            if (thread.isDaemon()) {
                thread.setDaemon(false);
            }
            if (thread.getPriority() != 5) {
                // Priority 5 is Thread.NORM_PRIORITY; threads are also forced to be non-daemon.
                thread.setPriority(5);
            }
            return thread;
        }
    }

    public final void submit(CancellableTask cancellableTask) {
        try {
            this.executor.execute(cancellableTask);
        } catch (RejectedExecutionException e) {
            Logger.report(e);
        }
    }
}
