/*
 * Each subscription runs source.onSubscribe with a new Callback, whose emit hands the value to
 * onSuccess; Callback offers no error method.
 */
package emitters;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleObserver;
import reactive.Emitter;
import reactive.OnSubscribe;

/** Stand-in: RxJava 3 SingleCreate under the readable name emitters.ResultHolder; hands on to Single.create. */
public final class ResultHolder<T> extends Single<T> {
    public final OnSubscribe source;

    public ResultHolder(OnSubscribe source) { this.source = source; }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        Single.<T>create(e -> source.onSubscribe(new Callback<>(e))).subscribe(observer);
    }

    public static final class Callback<T> implements Emitter {
        public final SingleEmitter<T> emitter;

        Callback(SingleEmitter<T> emitter) { this.emitter = emitter; }

        public void emit(T value) { emitter.onSuccess(value); }
    }
}
