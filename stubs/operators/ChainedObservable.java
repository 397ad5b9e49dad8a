package operators;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.Consumer;

/** Stand-in: RxJava 3 ObservableDoOnEach (onNext) under the readable name operators.ChainedObservable; hands on to Observable.doOnNext. */
public final class ChainedObservable<T> extends Observable<T> {
    public final Observable<T> source;

    public ChainedObservable(ObservableSource<T> source, Consumer<? super T> onNext) { this.source = Observable.wrap(source).doOnNext(onNext); }

    @Override
    protected void subscribeActual(Observer<? super T> observer) { source.subscribe(observer); }
}
