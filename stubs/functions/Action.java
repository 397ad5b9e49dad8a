// Stand-in: RxJava 3 Predicate under the readable name functions.Action (test named matchesFilter); extends it.
package functions;

public interface Action<T> extends io.reactivex.rxjava3.functions.Predicate<T> {
    boolean matchesFilter(T t);

    @Override default boolean test(T t) { return matchesFilter(t); }
}
