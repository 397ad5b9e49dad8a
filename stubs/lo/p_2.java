// Stand-in: Kotlin's kotlin.jvm.functions.Function2 under the renamed name lo.p_2; extends it.
package lo;

public interface p_2<P1,P2,R> extends kotlin.jvm.functions.Function2<P1,P2,R> {
}
