/*
 * A stateless function that returns its argument as is, including null.
 */
package mappers;

import io.reactivex.rxjava3.functions.Function;

/** Passes each value on unchanged. */
public final class Identity implements Function<Object, Object> {
    /**
     * The class has no state, so this one instance can serve every caller.
     */
    public static final Identity INSTANCE = new Identity();

    @Override
    public Object apply(Object value) {
        return value;
    }
}
