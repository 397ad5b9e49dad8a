// Stand-in: RxJava 3 Function3 under the readable name functions.Supplier (apply named onUserInfoLoaded); extends it.
package functions;

public interface Supplier<A, B, C, R> extends io.reactivex.rxjava3.functions.Function3<A, B, C, R> {
    R onUserInfoLoaded(A a, B b, C c);

    @Override default R apply(A a, B b, C c) { return onUserInfoLoaded(a, b, c); }
}
