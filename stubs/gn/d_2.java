// Stand-in: RxJava 3 BiConsumerSingleObserver under the obfuscated name gn.d_2; hands on to io.reactivex.rxjava3.internal.observers.BiConsumerSingleObserver.
package gn;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.BiConsumer;
import io.reactivex.rxjava3.internal.observers.BiConsumerSingleObserver;

/**
 * Forwards every SingleObserver and disposal call to one wrapped BiConsumerSingleObserver.
 */
public final class d_2<T> implements SingleObserver<T>, bn.b_2 {
    final BiConsumerSingleObserver<T> o;
    public d_2(BiConsumer<? super T, ? super Throwable> c) { o = new BiConsumerSingleObserver<>(c); }
    @Override public void onSubscribe(Disposable d) { o.onSubscribe(d); }
    @Override public void onSuccess(T t) { o.onSuccess(t); }
    @Override public void onError(Throwable e) { o.onError(e); }
    @Override public void dispose() { o.dispose(); }
    @Override public boolean isDisposed() { return o.isDisposed(); }
}
