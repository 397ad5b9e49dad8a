// Stand-in: RxJava 3 FlowableFilter under the obfuscated name in.k_2; hands on to io.reactivex.rxjava3.core.Flowable.filter.
package in;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Predicate;
import org.reactivestreams.Publisher;

public final class k_2<T> extends zm.i_2.W<T> {
    public k_2(Publisher<T> s, Predicate<? super T> p) { super(Flowable.fromPublisher(s).filter(p)); }
}
