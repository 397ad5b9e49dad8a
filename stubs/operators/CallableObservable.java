package operators;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import java.util.concurrent.Callable;

/** Stand-in: RxJava 3 ObservableFromCallable under the readable name operators.CallableObservable; hands on to Observable.fromCallable. */
public final class CallableObservable<T> extends Observable<T> {
    public final Observable<T> source;

    public CallableObservable(Callable<? extends T> callable) { source = Observable.fromCallable(callable); }

    @Override
    protected void subscribeActual(Observer<? super T> observer) { source.subscribe(observer); }
}
