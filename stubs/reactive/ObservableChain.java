package reactive;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;

/** Stand-in: RxJava 3 Single under the readable name reactive.ObservableChain; wraps io.reactivex.rxjava3.core.Single. */
public class ObservableChain<T> implements SingleSource<T> {
    public final Single<T> single;

    public ObservableChain(SingleSource<T> source) { single = Single.wrap(source); }

    /**
     * Unlike Single, this offers no operators, only subscribe.
     */
    @Override
    public void subscribe(SingleObserver<? super T> observer) { single.subscribe(observer); }
}
