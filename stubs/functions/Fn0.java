// Stand-in: Kotlin's kotlin.jvm.functions.Function0 under the renamed name functions.Fn0; extends it.
package functions;

public interface Fn0<R> extends kotlin.jvm.functions.Function0<R> {
}
