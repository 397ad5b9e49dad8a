// Stand-in: RxJava 3 Consumer under the name cn.Consumer; the same interface as cn.e_2.
package cn;

public interface Consumer<T> extends e_2<T> {
}
