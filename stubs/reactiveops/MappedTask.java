package reactiveops;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;
import reactive.Task;

/** Stand-in: RxJava 3 SingleMap under the readable name reactiveops.MappedTask; hands on to Single.map. */
public final class MappedTask<T, R> extends Task<R> {
    public MappedTask(SingleSource<T> source, Function<? super T, ? extends R> mapper) { super(Single.wrap(source).map(mapper)); }
}
