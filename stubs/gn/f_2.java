// Stand-in: RxJava 3 CallbackCompletableObserver under the obfuscated name gn.f_2; hands on to io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver.
package gn;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.*;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;

/**
 * Delegates every call to a CallbackCompletableObserver; without an error consumer, errors go to
 * Functions.ON_ERROR_MISSING.
 */
public final class f_2 implements CompletableObserver, bn.b_2 {
    final CallbackCompletableObserver o;
    public f_2(Consumer<? super Throwable> e, Action a) { o = new CallbackCompletableObserver(e, a); }
    public f_2(Action a) { this(Functions.ON_ERROR_MISSING, a); }
    @Override public void onSubscribe(Disposable d) { o.onSubscribe(d); }
    @Override public void onComplete() { o.onComplete(); }
    @Override public void onError(Throwable e) { o.onError(e); }
    @Override public void dispose() { o.dispose(); }
    @Override public boolean isDisposed() { return o.isDisposed(); }
}
