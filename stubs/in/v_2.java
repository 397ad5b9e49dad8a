// Stand-in: RxJava 3 FlowableOnBackpressureDrop under the obfuscated name in.v_2; hands on to io.reactivex.rxjava3.core.Flowable.onBackpressureDrop.
package in;

import io.reactivex.rxjava3.core.Flowable;
import org.reactivestreams.Publisher;

public final class v_2<T> extends zm.i_2.W<T> {
    public v_2(Publisher<T> s) { super(Flowable.fromPublisher(s).onBackpressureDrop()); }
}
