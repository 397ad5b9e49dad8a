package operators;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleObserver;
import reactive.EmitterSource;
import reactive.ResultEmitter;

/** Stand-in: RxJava 3 SingleCreate under the readable name operators.CreateOperation; hands on to Single.create. */
public final class CreateOperation<T> extends Single<T> {
    public final EmitterSource source;

    public CreateOperation(EmitterSource source) { this.source = source; }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        Single.<T>create(e -> source.subscribe(new Sink<>(e))).subscribe(observer);
    }

    /**
     * Unlike SingleEmitter, Sink can only emit a value through onSuccess, with no onError or
     * setDisposable.
     */
    public static final class Sink<T> implements ResultEmitter {
        public final SingleEmitter<T> emitter;

        Sink(SingleEmitter<T> emitter) { this.emitter = emitter; }

        public void onResult(T value) { emitter.onSuccess(value); }
    }
}
