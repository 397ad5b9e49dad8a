package singleton;

import java.util.HashMap;
import java.util.Map;

/** Keeps the first instance it is given of each class and hands that one out from then on. */
public class SingletonHolder {
    private static final Map<Class<?>, Object> instances = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static synchronized <T> T obtain(T candidate) {
        Object kept = instances.get(candidate.getClass());
        if (kept == null) {
            instances.put(candidate.getClass(), candidate);
            return candidate;
        }
        return (T) kept;
    }
}
