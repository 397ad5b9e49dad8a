// Stand-in: RxJava 3 BiConsumer under the readable name functions.Action2 (accept named onDataLoaded); extends it.
package functions;

public interface Action2<A, B> extends io.reactivex.rxjava3.functions.BiConsumer<A, B> {
    void onDataLoaded(A a, B b);

    @Override default void accept(A a, B b) { onDataLoaded(a, b); }
}
