// Stand-in: RxJava 3 PublishProcessor under the obfuscated name un.b_2; hands on to io.reactivex.rxjava3.processors.PublishProcessor.
package un;

import io.reactivex.rxjava3.processors.PublishProcessor;
import org.reactivestreams.Subscriber;

public final class b_2<T> extends zm.i_2<T> {
    final PublishProcessor<T> p = PublishProcessor.create();
    public void q(T t) { p.onNext(t); }
    @Override protected void subscribeActual(Subscriber<? super T> s) { p.subscribe(s); }
}
