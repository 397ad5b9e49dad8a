// Stand-in: RxJava 3 Function4 under the readable name functions.QuadFunction (apply named combine); extends it.
package functions;

public interface QuadFunction<A, B, C, D, R> extends io.reactivex.rxjava3.functions.Function4<A, B, C, D, R> {
    R combine(A a, B b, C c, D d);

    @Override default R apply(A a, B b, C c, D d) { return combine(a, b, c, d); }
}
