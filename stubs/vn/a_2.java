// Stand-in: RxJava 3 Schedulers under the obfuscated name vn.a_2 (b computation, c io); hands on to io.reactivex.rxjava3.schedulers.Schedulers.
package vn;

import io.reactivex.rxjava3.schedulers.Schedulers;
import zm.t_2;

public final class a_2 {
    public static final t_2 b = new t_2(Schedulers.computation()), c = new t_2(Schedulers.io());
}
