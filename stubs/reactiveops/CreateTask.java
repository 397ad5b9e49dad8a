package reactiveops;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import reactive.Emitter;
import reactive.OnSubscribe;
import reactive.Task;

/** Stand-in: RxJava 3 SingleCreate under the readable name reactiveops.CreateTask; hands on to Single.create. */
public final class CreateTask<T> extends Task<T> {
    public CreateTask(OnSubscribe source) { super(Single.<T>create(e -> source.onSubscribe(new TaskEmitter<>(e)))); }

    /**
     * Unlike SingleEmitter, TaskEmitter only offers onSuccess, with no onError or setDisposable.
     */
    public static final class TaskEmitter<T> implements Emitter {
        public final SingleEmitter<T> emitter;

        TaskEmitter(SingleEmitter<T> emitter) { this.emitter = emitter; }

        public void onSuccess(T value) { emitter.onSuccess(value); }
    }
}
