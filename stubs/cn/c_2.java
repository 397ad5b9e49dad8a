// Stand-in: RxJava 3 BiFunction under the obfuscated name cn.c_2 (apply named g); extends io.reactivex.rxjava3.functions.BiFunction.
package cn;

public interface c_2<A, B, R> extends io.reactivex.rxjava3.functions.BiFunction<A, B, R> {
    R g(A a, B b);
    @Override default R apply(A a, B b) { return g(a, b); }
}
