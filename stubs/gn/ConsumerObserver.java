// Stand-in: RxJava 3 LambdaObserver with only an onNext consumer, under the name gn.ConsumerObserver; see gn.k_2.
package gn;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;

public final class ConsumerObserver<T> extends k_2<T> {
    public ConsumerObserver(Consumer<? super T> n) { super(n, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()); }
}
