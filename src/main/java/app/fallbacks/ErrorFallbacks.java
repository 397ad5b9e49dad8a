package app.fallbacks;

import java.util.Collections;
import java.util.List;

/** Error fallbacks. NEWSPAPERS: a failed title query gives no titles. */
public final class ErrorFallbacks implements cn.h_2<Throwable, List<Object>> {
    public static final ErrorFallbacks NEWSPAPERS = new ErrorFallbacks();

    @Override
    public List<Object> apply(Throwable error) {
        dt.a_2.a(error);
        return Collections.emptyList();
    }
}
