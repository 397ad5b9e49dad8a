// Stand-in: RxJava 3 SingleFlatMapObservable under the obfuscated name kn.b_2; hands on to io.reactivex.rxjava3.internal.operators.mixed.SingleFlatMapObservable.
package kn;

import io.reactivex.rxjava3.core.*;
import io.reactivex.rxjava3.functions.*;
import io.reactivex.rxjava3.internal.operators.mixed.SingleFlatMapObservable;

public final class b_2<T, R> extends zm.o_2.W<R> {
    public b_2(SingleSource<T> s, Function<? super T, ? extends ObservableSource<? extends R>> f) { super(new SingleFlatMapObservable<>(s, f)); }
}
