package observers;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;

/**
 * Stand-in: RxJava 3 ConsumerSingleObserver (success and error consumers) or CallbackCompletableObserver
 * (error consumer and completion action) under the readable name observers.ConsumerObserver; hands on to them.
 */
public final class ConsumerObserver<T> implements SingleObserver<T>, CompletableObserver, Disposable {
    /**
     * Unlike either RxJava class, this implements both observer types; the constructor fills one
     * field, leaves the other null, and calls go to the filled one.
     */
    public final ConsumerSingleObserver<T> single;
    public final CallbackCompletableObserver completable;

    public ConsumerObserver(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        single = new ConsumerSingleObserver<>(onSuccess, onError);
        completable = null;
    }

    public ConsumerObserver(Consumer<? super Throwable> onError, Action onComplete) {
        single = null;
        completable = new CallbackCompletableObserver(onError, onComplete);
    }

    Disposable target() { return single != null ? single : completable; }

    @Override public void onSubscribe(Disposable d) { if (single != null) single.onSubscribe(d); else completable.onSubscribe(d); }
    @Override public void onSuccess(T value) { single.onSuccess(value); }
    @Override public void onComplete() { completable.onComplete(); }
    @Override public void onError(Throwable e) { if (single != null) single.onError(e); else completable.onError(e); }
    @Override public void dispose() { target().dispose(); }
    @Override public boolean isDisposed() { return target().isDisposed(); }
}
