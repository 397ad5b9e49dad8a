// Stand-in: RxJava 3 Function under the readable name callbacks.ValueFunction; extends it.
package callbacks;

public interface ValueFunction<T, R> extends io.reactivex.rxjava3.functions.Function<T, R> {
}
