// Stand-in: RxJava 3 LambdaSubscriber under the obfuscated name pn.c_2; hands on to io.reactivex.rxjava3.internal.subscribers.LambdaSubscriber.
package pn;

import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.functions.*;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.subscribers.LambdaSubscriber;
import org.reactivestreams.Subscription;

public final class c_2<T> implements FlowableSubscriber<T>, Subscription, bn.b_2 {
    final LambdaSubscriber<T> o;
    /**
     * Unlike LambdaSubscriber, this takes no onSubscribe consumer. REQUEST_MAX is fixed, so it
     * requests Long.MAX_VALUE items on subscribe.
     */
    public c_2(Consumer<? super T> n, Consumer<? super Throwable> e, Action c) { o = new LambdaSubscriber<>(n, e, c, Functions.REQUEST_MAX); }
    @Override public void onSubscribe(Subscription s) { o.onSubscribe(s); }
    @Override public void onNext(T t) { o.onNext(t); }
    @Override public void onError(Throwable e) { o.onError(e); }
    @Override public void onComplete() { o.onComplete(); }
    @Override public void request(long n) { o.request(n); }
    @Override public void cancel() { o.cancel(); }
    @Override public void dispose() { o.dispose(); }
    @Override public boolean isDisposed() { return o.isDisposed(); }
}
