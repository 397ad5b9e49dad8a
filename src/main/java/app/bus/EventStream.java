package app.bus;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.reactivestreams.Subscriber;

/** A bus event stream that RxJava 2 callers can move onto their scheduler (e.g. RxAndroid 2's main thread). */
public final class EventStream<T> extends Flowable<T> {
    private final Flowable<T> source;

    EventStream(Flowable<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        source.subscribe(subscriber);
    }

    public Flowable<T> observeOn(io.reactivex.Scheduler scheduler) {
        return observeOn(Schedulers.from(scheduler::scheduleDirect));
    }
}
