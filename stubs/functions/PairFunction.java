// Stand-in: RxJava 3 BiFunction under the readable name functions.PairFunction (apply named merge); extends it.
package functions;

public interface PairFunction<A, B, R> extends io.reactivex.rxjava3.functions.BiFunction<A, B, R> {
    R merge(A a, B b);

    @Override default R apply(A a, B b) { return merge(a, b); }
}
