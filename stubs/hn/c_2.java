// Stand-in: RxJava 3 CompletableCreate under the obfuscated name hn.c_2 (a_2 its emitter, onComplete named a); hands on to io.reactivex.rxjava3.core.Completable.create.
package hn;

import io.reactivex.rxjava3.core.*;
import io.reactivex.rxjava3.functions.*;

public final class c_2 extends zm.b_2.W {
    public c_2(zm.e_2 s) { super(Completable.create(s)); }
    public static final class a_2 implements zm.c_2 {
        final CompletableEmitter e;
        public a_2(CompletableEmitter e) { this.e = e; }
        public void a() { e.onComplete(); }
        public boolean isDisposed() { return e.isDisposed(); }
    }
}
