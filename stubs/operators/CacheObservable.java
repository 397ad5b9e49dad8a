package operators;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Consumer;
import reactive.ValueSource;

/** Stand-in: RxJava 3 SingleDoOnSuccess under the readable name operators.CacheObservable; hands on to Single.doOnSuccess. */
public final class CacheObservable<T> extends ValueSource<T> {
    public CacheObservable(SingleSource<T> source, Consumer<? super T> onSuccess) { super(Single.wrap(source).doOnSuccess(onSuccess)); }
}
