package reactive;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.disposables.Disposable;
import java.util.concurrent.Callable;

/** Stand-in: RxJava 3 Single under the readable name reactive.Deferred; wraps io.reactivex.rxjava3.core.Single. */
public class Deferred<T> implements SingleSource<T> {
    /**
     * Unlike Single, this is not a Single subclass, so only the operators below exist. Each wraps
     * the resulting Single in a new Deferred.
     */
    public final Single<T> single;

    public Deferred(SingleSource<T> source) { single = Single.wrap(source); }

    public static <T> Deferred<T> just(T value) { return new Deferred<>(Single.just(value)); }

    public static <T> Deferred<T> fromCallable(Callable<? extends T> callable) { return new Deferred<>(Single.fromCallable(callable)); }

    public static <T> Deferred<T> error(Throwable error) { return new Deferred<>(Single.error(error)); }

    public Deferred<T> subscribeOn(Scheduler scheduler) { return new Deferred<>(single.subscribeOn(scheduler)); }

    public Deferred<T> observeOn(Scheduler scheduler) { return new Deferred<>(single.observeOn(scheduler)); }

    public T blockingGet() { return single.blockingGet(); }

    public Disposable subscribe() { return single.subscribe(); }

    @Override
    public void subscribe(SingleObserver<? super T> observer) { single.subscribe(observer); }
}
