// Stand-in: Kotlin's kotlin.jvm.functions.Function2 under the renamed name lo.EquivalenceFunction; extends it.
package lo;

public interface EquivalenceFunction<P1,P2,R> extends kotlin.jvm.functions.Function2<P1,P2,R> {
}
