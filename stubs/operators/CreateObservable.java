package operators;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;

/** Stand-in: RxJava 3 ObservableCreate under the readable name operators.CreateObservable; hands on to Observable.create. */
public final class CreateObservable<T> extends Observable<T> {
    public final Observable<T> source;

    public CreateObservable(ObservableOnSubscribe<T> onSubscribe) { source = Observable.create(onSubscribe); }

    @Override
    protected void subscribeActual(Observer<? super T> observer) { source.subscribe(observer); }
}
