// Stand-in: kotlin.LazyKt under the obfuscated name zn.e_2 (lazy renamed a); hands on to kotlin.LazyKt.lazy.
package zn;

public final class e_2 {
    public static <T> kotlin.Lazy<T> a(kotlin.jvm.functions.Function0<? extends T> init) {
        kotlin.Lazy<T> lazy = kotlin.LazyKt.lazy(init);
        return new kotlin.Lazy<T>() {
            @Override public T getValue() { return lazy.getValue(); }
            @Override public boolean isInitialized() { return lazy.isInitialized(); }
        };
    }
}
