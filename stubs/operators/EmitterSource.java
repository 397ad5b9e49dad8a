package operators;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleObserver;
import reactive.Emitter;
import reactive.OnSubscribe;

/** Stand-in: RxJava 3 SingleCreate under the readable name operators.EmitterSource; hands on to Single.create. */
public final class EmitterSource<T> extends Single<T> {
    public final OnSubscribe source;

    public EmitterSource(OnSubscribe source) { this.source = source; }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        Single.<T>create(e -> source.onSubscribe(new SourceEmitter<>(e))).subscribe(observer);
    }

    /**
     * Unlike SingleEmitter, SourceEmitter can only emit a value through onSuccess, with no onError
     * or setDisposable.
     */
    public static final class SourceEmitter<T> implements Emitter {
        public final SingleEmitter<T> emitter;

        SourceEmitter(SingleEmitter<T> emitter) { this.emitter = emitter; }

        public void emit(T value) { emitter.onSuccess(value); }
    }
}
