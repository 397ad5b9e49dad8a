// Stand-in: RxJava 3 Action under the name cn.Action; the same interface as cn.a_2.
package cn;

public interface Action extends a_2 {
}
