// Stand-in: RxJava 3 ConsumerSingleObserver under the obfuscated name gn.g_2; hands on to io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver.
package gn;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;

public final class g_2<T> implements SingleObserver<T>, bn.b_2 {
    final ConsumerSingleObserver<T> o;
    public g_2(Consumer<? super T> s, Consumer<? super Throwable> e) { o = new ConsumerSingleObserver<>(s, e); }
    @Override public void onSubscribe(Disposable d) { o.onSubscribe(d); }
    @Override public void onSuccess(T t) { o.onSuccess(t); }
    @Override public void onError(Throwable e) { o.onError(e); }
    @Override public void dispose() { o.dispose(); }
    @Override public boolean isDisposed() { return o.isDisposed(); }
}
