// Stand-in: RxJava 3 Schedulers under the name vn.Schedulers; the same schedulers as vn.a_2.
package vn;

import zm.t_2;

public final class Schedulers {
    public static final t_2 b = a_2.b, c = a_2.c;
}
