package operators;

import io.reactivex.rxjava3.core.Single;
import java.util.concurrent.Callable;
import reactive.ValueSource;

/** Stand-in: RxJava 3 SingleFromCallable under the readable name operators.JustObservable; hands on to Single.fromCallable. */
public final class JustObservable<T> extends ValueSource<T> {
    public JustObservable(Callable<? extends T> callable) { super(Single.fromCallable(callable)); }
}
