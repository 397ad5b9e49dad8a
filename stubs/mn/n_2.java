// Stand-in: RxJava 3 SingleFromCallable under the obfuscated name mn.n_2; hands on to io.reactivex.rxjava3.internal.operators.single.SingleFromCallable.
package mn;

import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable;
import java.util.concurrent.Callable;

public final class n_2<T> extends zm.u_2.W<T> {
    public n_2(Callable<? extends T> c) { super(new SingleFromCallable<>(c)); }
}
