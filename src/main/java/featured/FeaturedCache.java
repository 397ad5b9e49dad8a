package featured;

import java.util.Collections;
import java.util.List;

/** The documents of the last featured hot-spot response (empty until one arrives). */
public final class FeaturedCache {
    public static List documents = Collections.emptyList();
}
