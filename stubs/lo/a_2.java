// Stand-in: Kotlin's kotlin.jvm.functions.Function0 under the renamed name lo.a_2; extends it.
package lo;

public interface a_2<R> extends kotlin.jvm.functions.Function0<R> {
}
