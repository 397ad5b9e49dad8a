package ed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The background threads that load gallery images. */
public final class ImageTaskExecutor {
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);

    public static ExecutorService getExecutor() {
        return EXECUTOR;
    }
}
