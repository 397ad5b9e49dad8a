package reactive;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;

/** Stand-in: RxJava 3 Single under the readable name reactive.Task (runOn = subscribeOn, deliverOn = observeOn); wraps io.reactivex.rxjava3.core.Single. */
public class Task<T> implements SingleSource<T> {
    public final Single<T> single;

    public Task(SingleSource<T> source) { single = Single.wrap(source); }

    /**
     * Unlike Single's full operator set, only runOn (subscribeOn) and deliverOn (observeOn) exist.
     */
    public Task<T> runOn(Scheduler scheduler) { return new Task<>(single.subscribeOn(scheduler)); }

    public Task<T> deliverOn(Scheduler scheduler) { return new Task<>(single.observeOn(scheduler)); }

    @Override
    public void subscribe(SingleObserver<? super T> observer) { single.subscribe(observer); }
}
