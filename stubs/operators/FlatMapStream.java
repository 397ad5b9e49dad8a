package operators;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;
import reactive.Stream;

/** Stand-in: RxJava 3 SingleFlatMap under the readable name operators.FlatMapStream; hands on to Single.flatMap. */
public final class FlatMapStream<T, R> extends Stream<R> {
    public FlatMapStream(SingleSource<T> source, Function<? super T, ? extends SingleSource<? extends R>> mapper) { super(Single.wrap(source).flatMap(mapper)); }
}
