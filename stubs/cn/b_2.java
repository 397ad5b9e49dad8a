// Stand-in: RxJava 3 BiConsumer under the obfuscated name cn.b_2 (accept named n); extends io.reactivex.rxjava3.functions.BiConsumer.
package cn;

public interface b_2<A, B> extends io.reactivex.rxjava3.functions.BiConsumer<A, B> {
    void n(A a, B b);
    @Override default void accept(A a, B b) { n(a, b); }
}
