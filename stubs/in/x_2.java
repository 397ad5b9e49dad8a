// Stand-in: RxJava 3 FlowableOnBackpressureLatest under the obfuscated name in.x_2; hands on to io.reactivex.rxjava3.core.Flowable.onBackpressureLatest.
package in;

import io.reactivex.rxjava3.core.Flowable;
import org.reactivestreams.Publisher;

public final class x_2<T> extends zm.i_2.W<T> {
    public x_2(Publisher<T> s) { super(Flowable.fromPublisher(s).onBackpressureLatest()); }
}
