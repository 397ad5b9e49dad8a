package app.cache;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleTransformer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the result of a Single per key, so later subscribers get it without a new request; a
 * failed result is dropped so the next one asks again.
 */
public final class ResponseCache {
    private static final Map<String, Single<?>> results = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public static <T> SingleTransformer<T, T> forKey(String key) {
        return upstream -> (Single<T>) results.computeIfAbsent(key,
                k -> upstream.doOnError(e -> results.remove(k)).cache());
    }
}
