package reactive;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.BiFunction;

/** Stand-in: RxJava 3 Single under the readable name reactive.ValueSource; wraps io.reactivex.rxjava3.core.Single. */
public class ValueSource<T> implements SingleSource<T> {
    /**
     * Unlike Single, this is not a Single subclass, so only zip, subscribeOn and observeOn exist.
     * Each wraps the resulting Single in a new ValueSource.
     */
    public final Single<T> single;

    public ValueSource(SingleSource<T> source) { single = Single.wrap(source); }

    public static <A, B, R> ValueSource<R> zip(SingleSource<? extends A> first, SingleSource<? extends B> second, BiFunction<? super A, ? super B, ? extends R> zipper) {
        return new ValueSource<>(Single.zip(first, second, zipper));
    }

    public ValueSource<T> subscribeOn(Scheduler scheduler) { return new ValueSource<>(single.subscribeOn(scheduler)); }

    public ValueSource<T> observeOn(Scheduler scheduler) { return new ValueSource<>(single.observeOn(scheduler)); }

    @Override
    public void subscribe(SingleObserver<? super T> observer) { single.subscribe(observer); }
    public final bn.b_2 A() { gn.g_2<T> o = new gn.g_2<>(io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer(), io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING); subscribe(o); return o; }
}
