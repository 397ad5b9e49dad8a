// Stand-in: RxJava 3 Completable under the readable name chains.ObservableChain (toCompletable() is itself); wraps io.reactivex.rxjava3.core.Completable.
package chains;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Scheduler;

public final class ObservableChain implements CompletableSource {
    public final Completable completable;

    public ObservableChain(CompletableSource source) { completable = Completable.wrap(source); }

    public ObservableChain subscribeOn(Scheduler scheduler) { return new ObservableChain(completable.subscribeOn(scheduler)); }

    public ObservableChain observeOn(Scheduler scheduler) { return new ObservableChain(completable.observeOn(scheduler)); }

    public ObservableChain toCompletable() { return this; }

    @Override
    public void subscribe(CompletableObserver observer) { completable.subscribe(observer); }
}
