// Stand-in: RxJava 3 MaybeCallbackObserver (success consumer only) under the obfuscated name jn.b_2; hands on to io.reactivex.rxjava3.internal.operators.maybe.MaybeCallbackObserver.
package jn;

import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeCallbackObserver;

public final class b_2<T> implements MaybeObserver<T>, bn.b_2 {
    final MaybeCallbackObserver<T> o;
    /**
     * Only a success consumer, unlike RxJava's three-argument constructor; errors go to the
     * missing-error handler.
     */
    public b_2(Consumer<? super T> c) { o = new MaybeCallbackObserver<>(c, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION); }
    @Override public void onSubscribe(Disposable d) { o.onSubscribe(d); }
    @Override public void onSuccess(T t) { o.onSuccess(t); }
    @Override public void onError(Throwable e) { o.onError(e); }
    @Override public void onComplete() { o.onComplete(); }
    @Override public void dispose() { o.dispose(); }
    @Override public boolean isDisposed() { return o.isDisposed(); }
}
