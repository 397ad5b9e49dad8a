package filters;

import io.reactivex.rxjava3.functions.Predicate;

/** Keeps the (cid, title) pairs that have a cid. */
public final class ConsumerHolder implements Predicate<zn.h_2<String, ?>> {
    public static final ConsumerHolder INSTANCE = new ConsumerHolder();

    @Override
    public boolean test(zn.h_2<String, ?> pair) {
        return pair.a != null && !pair.a.isEmpty();
    }
}
