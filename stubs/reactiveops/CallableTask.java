package reactiveops;

import io.reactivex.rxjava3.core.Single;
import java.util.concurrent.Callable;
import reactive.Task;

/** Stand-in: RxJava 3 SingleFromCallable under the readable name reactiveops.CallableTask; hands on to Single.fromCallable. */
public final class CallableTask<T> extends Task<T> {
    public CallableTask(Callable<? extends T> callable) { super(Single.fromCallable(callable)); }
}
