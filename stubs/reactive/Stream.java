package reactive;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;
import java.util.concurrent.Callable;

/** Stand-in: RxJava 3 Single under the readable name reactive.Stream; wraps io.reactivex.rxjava3.core.Single. */
public class Stream<T> implements SingleSource<T> {
    /**
     * Unlike Single, this is not a Single subclass, so only the operators below exist. Each
     * returns a new Stream around the resulting Single.
     */
    public final Single<T> single;

    public Stream(SingleSource<T> source) { single = Single.wrap(source); }

    public static <T> Stream<T> just(T value) { return new Stream<>(Single.just(value)); }

    public static <T> Stream<T> fromCallable(Callable<? extends T> callable) { return new Stream<>(Single.fromCallable(callable)); }

    public Stream<T> subscribeOn(Scheduler scheduler) { return new Stream<>(single.subscribeOn(scheduler)); }

    public Stream<T> observeOn(Scheduler scheduler) { return new Stream<>(single.observeOn(scheduler)); }

    public <R> Stream<R> map(Function<? super T, ? extends R> mapper) { return new Stream<>(single.map(mapper)); }

    public <O extends SingleObserver<? super T>> O subscribeWith(O observer) { return single.subscribeWith(observer); }

    @Override
    public void subscribe(SingleObserver<? super T> observer) { single.subscribe(observer); }
}
