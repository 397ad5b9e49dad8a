// Stand-in: RxJava 3 CompletableFromAction under the obfuscated name hn.g_2; hands on to io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction.
package hn;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction;

public final class g_2 extends zm.b_2.W {
    public g_2(Action a) { super(new CompletableFromAction(a)); }
}
