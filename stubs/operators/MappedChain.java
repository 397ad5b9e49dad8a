package operators;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Consumer;
import reactive.ObservableChain;

/** Stand-in: RxJava 3 SingleDoOnSuccess under the readable name operators.MappedChain; hands on to Single.doOnSuccess. */
public final class MappedChain<T> extends ObservableChain<T> {
    public MappedChain(SingleSource<T> source, Consumer<? super T> onSuccess) { super(Single.wrap(source).doOnSuccess(onSuccess)); }
}
