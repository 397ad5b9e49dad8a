// Stand-in: RxJava 3 Function under the obfuscated name cn.h_2; extends io.reactivex.rxjava3.functions.Function.
package cn;

public interface h_2<T, R> extends io.reactivex.rxjava3.functions.Function<T, R> {
}
