/*
 * Unlike the RxJava CallbackCompletableObserver it wraps, this lacks LambdaConsumerIntrospection,
 * so it offers no hasCustomOnError.
 */
package observers;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;

/** Stand-in: RxJava 3 CallbackCompletableObserver under the readable name observers.CallbackObserver; hands on to it. */
public final class CallbackObserver implements CompletableObserver, Disposable {
    public final CallbackCompletableObserver observer;

    public CallbackObserver(Consumer<? super Throwable> onError, Action onComplete) { observer = new CallbackCompletableObserver(onError, onComplete); }

    @Override public void onSubscribe(Disposable d) { observer.onSubscribe(d); }
    @Override public void onComplete() { observer.onComplete(); }
    @Override public void onError(Throwable e) { observer.onError(e); }
    @Override public void dispose() { observer.dispose(); }
    @Override public boolean isDisposed() { return observer.isDisposed(); }
}
