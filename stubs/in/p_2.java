// Stand-in: RxJava 3 FlowableFromObservable under the obfuscated name in.p_2; hands on to io.reactivex.rxjava3.internal.operators.flowable.FlowableFromObservable.
package in;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableFromObservable;

public final class p_2<T> extends zm.i_2.W<T> {
    public p_2(ObservableSource<T> s) { super(new FlowableFromObservable<>(s)); }
}
