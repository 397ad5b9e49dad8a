// Stand-in: RxJava 3 FlowableOnBackpressureError under the obfuscated name in.w_2; hands on to io.reactivex.rxjava3.internal.operators.flowable.FlowableOnBackpressureError.
package in;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableOnBackpressureError;
import org.reactivestreams.Publisher;

public final class w_2<T> extends zm.i_2.W<T> {
    public w_2(Publisher<T> s) { super(new FlowableOnBackpressureError<>(Flowable.fromPublisher(s))); }
}
