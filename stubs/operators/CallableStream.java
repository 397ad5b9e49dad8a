package operators;

import io.reactivex.rxjava3.core.Single;
import java.util.concurrent.Callable;
import reactive.Stream;

/** Stand-in: RxJava 3 SingleFromCallable under the readable name operators.CallableStream; hands on to Single.fromCallable. */
public final class CallableStream<T> extends Stream<T> {
    public CallableStream(Callable<? extends T> callable) { super(Single.fromCallable(callable)); }
}
