// Stand-in: RxJava 3 BiConsumer under the readable name reactivefn.ResultConsumer; extends it.
package reactivefn;

public interface ResultConsumer<T, E> extends io.reactivex.rxjava3.functions.BiConsumer<T, E> {
}
