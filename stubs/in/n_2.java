// Stand-in: RxJava 3 FlowableFlatMapCompletableCompletable under the obfuscated name in.n_2; hands on to io.reactivex.rxjava3.core.Flowable.flatMapCompletable.
package in;

import io.reactivex.rxjava3.core.*;
import io.reactivex.rxjava3.functions.*;
import org.reactivestreams.Publisher;

public final class n_2<T> extends zm.b_2.W {
    public n_2(Publisher<T> s, Function<? super T, ? extends CompletableSource> f) { super(Flowable.fromPublisher(s).flatMapCompletable(f)); }
}
