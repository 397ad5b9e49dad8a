// Stand-in: RxJava 3 SingleCreate's emitter under the readable name sources.CallbackSource.Emitter (onSuccess named deliver); hands on to a real SingleEmitter.
package sources;

import io.reactivex.rxjava3.core.SingleEmitter;
import streams.ResultEmitter;

public final class CallbackSource {
    public static final class Emitter<T> implements ResultEmitter {
        public final SingleEmitter<T> emitter;

        public Emitter(SingleEmitter<T> emitter) { this.emitter = emitter; }

        public void deliver(T value) { emitter.onSuccess(value); }
    }
}
