// Stand-in: RxJava 3 BiConsumer under the readable name functions.PairConsumer; extends it.
package functions;

public interface PairConsumer<A, B> extends io.reactivex.rxjava3.functions.BiConsumer<A, B> {
}
