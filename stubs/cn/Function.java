// Stand-in: RxJava 3 Function under the name cn.Function; the same interface as cn.h_2.
package cn;

public interface Function<T, R> extends h_2<T, R> {
}
