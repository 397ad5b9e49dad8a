package operators;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;
import reactive.Stream;

/** Stand-in: RxJava 3 SingleMap under the readable name operators.MapStream; hands on to Single.map. */
public final class MapStream<T, R> extends Stream<R> {
    public MapStream(SingleSource<T> source, Function<? super T, ? extends R> mapper) { super(Single.wrap(source).map(mapper)); }
}
