// Stand-in: Kotlin's kotlin.Lazy under the renamed name basics.LazyValue; extends it.
package basics;

public interface LazyValue<T> extends kotlin.Lazy<T> {
}
