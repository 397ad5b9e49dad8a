// Stand-in: RxJava 3 Predicate under the obfuscated name cn.i_2 (test named i); extends io.reactivex.rxjava3.functions.Predicate.
package cn;

public interface i_2<T> extends io.reactivex.rxjava3.functions.Predicate<T> {
    boolean i(T t);
    @Override default boolean test(T t) { return i(t); }
}
