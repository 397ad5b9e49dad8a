package reactive.observers;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;

/** Stand-in: RxJava 3 LambdaObserver (onNext and onError consumers) under the readable name reactive.observers.ConsumerPair; hands on to it. */
public final class ConsumerPair<T> implements Observer<T>, Disposable {
    public final LambdaObserver<T> observer;

    public ConsumerPair(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        // Unlike LambdaObserver, this takes no onComplete or onSubscribe argument: completion runs
        // an empty action and onSubscribe an empty consumer.
        observer = new LambdaObserver<>(onNext, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    @Override public void onSubscribe(Disposable d) { observer.onSubscribe(d); }
    @Override public void onNext(T value) { observer.onNext(value); }
    @Override public void onError(Throwable e) { observer.onError(e); }
    @Override public void onComplete() { observer.onComplete(); }
    @Override public void dispose() { observer.dispose(); }
    @Override public boolean isDisposed() { return observer.isDisposed(); }
}
