package operators;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.Function;

/** Stand-in: RxJava 3 ObservableFlatMap under the readable name operators.FlatMapObservable; hands on to Observable.flatMap. */
public final class FlatMapObservable<T, R> extends Observable<R> {
    public final Observable<R> source;

    public FlatMapObservable(ObservableSource<T> source, Function<? super T, ? extends ObservableSource<? extends R>> mapper) {
        // Unlike ObservableFlatMap, this takes no delayErrors, maxConcurrency or bufferSize, so
        // flatMap's defaults apply.
        this.source = Observable.wrap(source).flatMap(mapper);
    }

    @Override
    protected void subscribeActual(Observer<? super R> observer) { source.subscribe(observer); }
}
