// Stand-in: RxJava 3 BiConsumer (value, error) under the readable name reactive.ResultConsumer (accept named onCatalogResult); extends it.
package reactive;

public interface ResultConsumer<T, E> extends io.reactivex.rxjava3.functions.BiConsumer<T, E> {
    void onCatalogResult(T value, E error);

    @Override default void accept(T value, E error) { onCatalogResult(value, error); }
}
