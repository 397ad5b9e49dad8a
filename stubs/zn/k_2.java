// Stand-in: kotlin.Lazy under the obfuscated name zn.k_2; extends it.
package zn;

public interface k_2<T> extends kotlin.Lazy<T> {
}
