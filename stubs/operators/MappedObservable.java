package operators;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;
import reactive.ValueSource;

/** Stand-in: RxJava 3 SingleMap under the readable name operators.MappedObservable; hands on to Single.map. */
public final class MappedObservable<T, R> extends ValueSource<R> {
    public MappedObservable(SingleSource<T> source, Function<? super T, ? extends R> mapper) { super(Single.wrap(source).map(mapper)); }
}
