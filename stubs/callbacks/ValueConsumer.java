// Stand-in: RxJava 3 Consumer under the readable name callbacks.ValueConsumer; extends it.
package callbacks;

public interface ValueConsumer<T> extends io.reactivex.rxjava3.functions.Consumer<T> {
}
