// Stand-in: RxJava 3 FlowableElementAtSingle (first with a default) under the obfuscated name in.h_2; hands on to io.reactivex.rxjava3.core.Flowable.first.
package in;

import io.reactivex.rxjava3.core.Flowable;
import org.reactivestreams.Publisher;

public final class h_2<T> extends zm.u_2.W<T> {
    public h_2(Publisher<T> s, T v) { super(Flowable.fromPublisher(s).first(v)); }
}
