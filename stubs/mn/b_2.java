// Stand-in: RxJava 3 SingleCreate under the obfuscated name mn.b_2 (a_2 its emitter, onSuccess named a); hands on to io.reactivex.rxjava3.core.Single.create.
package mn;

import io.reactivex.rxjava3.core.*;
import io.reactivex.rxjava3.functions.*;

public final class b_2<T> extends zm.u_2.W<T> {
    public b_2(zm.x_2<T> s) { super(Single.create(s)); }
    public static final class a_2<T> implements zm.v_2<T> {
        final SingleEmitter<T> e;
        public a_2(SingleEmitter<T> e) { this.e = e; }
        public void a(T t) { e.onSuccess(t); }
    }
}
