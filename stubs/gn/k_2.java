// Stand-in: RxJava 3 LambdaObserver under the obfuscated name gn.k_2; hands on to io.reactivex.rxjava3.internal.observers.LambdaObserver.
package gn;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.*;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;

public class k_2<T> implements Observer<T>, bn.b_2 {
    final LambdaObserver<T> o;
    public k_2(Consumer<? super T> n, Consumer<? super Throwable> e, Action c, Consumer<? super Disposable> s) { o = new LambdaObserver<>(n, e, c, s); }
    @Override public void onSubscribe(Disposable d) { o.onSubscribe(d); }
    @Override public void onNext(T t) { o.onNext(t); }
    @Override public void onError(Throwable e) { o.onError(e); }
    @Override public void onComplete() { o.onComplete(); }
    @Override public void dispose() { o.dispose(); }
    @Override public boolean isDisposed() { return o.isDisposed(); }
}
