// Stand-in: RxJava 3 Action under the obfuscated name cn.a_2; extends io.reactivex.rxjava3.functions.Action.
package cn;

public interface a_2 extends io.reactivex.rxjava3.functions.Action {
}
