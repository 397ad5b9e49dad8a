// Stand-in: RxJava 3 LambdaObserver with onNext and onError consumers, under the name gn.ConsumerErrorObserver; see gn.k_2.
package gn;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;

public final class ConsumerErrorObserver<T> extends k_2<T> {
    public ConsumerErrorObserver(Consumer<? super T> n, Consumer<? super Throwable> e) { super(n, e, Functions.EMPTY_ACTION, Functions.emptyConsumer()); }
}
