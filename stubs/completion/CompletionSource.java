/*
 * Each subscription calls source.start with a new Callback over a fresh Completable.create
 * emitter; Callback itself offers only onComplete, without RxJava's onError.
 */
package completion;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableObserver;
import reactive.ActionListener;
import reactive.CompletionEmitter;

/** Stand-in: RxJava 3 CompletableCreate under the readable name completion.CompletionSource; hands on to Completable.create. */
public final class CompletionSource extends Completable {
    public final ActionListener source;

    public CompletionSource(ActionListener source) { this.source = source; }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Completable.create(e -> source.start(new Callback(e))).subscribe(observer);
    }

    public static final class Callback implements CompletionEmitter {
        public final CompletableEmitter emitter;

        Callback(CompletableEmitter emitter) { this.emitter = emitter; }

        public void onComplete() { emitter.onComplete(); }
    }
}
