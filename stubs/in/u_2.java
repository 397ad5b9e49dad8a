// Stand-in: RxJava 3 FlowableOnBackpressureBuffer under the obfuscated name in.u_2; hands on to io.reactivex.rxjava3.core.Flowable.onBackpressureBuffer.
package in;

import io.reactivex.rxjava3.core.Flowable;
import org.reactivestreams.Publisher;

public final class u_2<T> extends zm.i_2.W<T> {
    public u_2(Publisher<T> s, int n) { super(Flowable.fromPublisher(s).onBackpressureBuffer(n)); }
}
