// Stand-in: RxJava 3 Consumer under the obfuscated name cn.e_2; extends io.reactivex.rxjava3.functions.Consumer.
package cn;

public interface e_2<T> extends io.reactivex.rxjava3.functions.Consumer<T> {
}
