// Stand-in: Kotlin's kotlin.jvm.functions.Function0 under the renamed name lo.ResultSupplier; extends it.
package lo;

public interface ResultSupplier<R> extends kotlin.jvm.functions.Function0<R> {
}
