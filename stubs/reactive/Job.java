package reactive;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Scheduler;

/** Stand-in: RxJava 3 Completable under the readable name reactive.Job (deliverOn = observeOn); wraps io.reactivex.rxjava3.core.Completable. */
public class Job implements CompletableSource {
    public final Completable completable;

    public Job(CompletableSource source) { completable = Completable.wrap(source); }

    /**
     * Unlike Completable's many operators, only deliverOn exists here, and it wraps observeOn.
     */
    public Job deliverOn(Scheduler scheduler) { return new Job(completable.observeOn(scheduler)); }

    @Override
    public void subscribe(CompletableObserver observer) { completable.subscribe(observer); }
}
