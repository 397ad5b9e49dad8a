package executors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The shared worker thread pool for background tasks. */
public final class BackgroundExecutors {
    public static final ExecutorService executor = Executors.newCachedThreadPool();
}
