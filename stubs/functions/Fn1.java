// Stand-in: Kotlin's kotlin.jvm.functions.Function1 under the renamed name functions.Fn1; extends it.
package functions;

public interface Fn1<P,R> extends kotlin.jvm.functions.Function1<P,R> {
}
