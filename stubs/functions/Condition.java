// Stand-in: RxJava 3 Predicate under the readable name functions.Condition; extends it.
package functions;

public interface Condition<T> extends io.reactivex.rxjava3.functions.Predicate<T> {
}
