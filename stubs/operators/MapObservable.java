package operators;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;
import reactive.Deferred;

/** Stand-in: RxJava 3 SingleMap under the readable name operators.MapObservable; hands on to Single.map. */
public final class MapObservable<T, R> extends Deferred<R> {
    public MapObservable(SingleSource<T> source, Function<? super T, ? extends R> mapper) { super(Single.wrap(source).map(mapper)); }
}
