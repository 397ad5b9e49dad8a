// Stand-in: Kotlin's kotlin.jvm.functions.Function1 under the renamed name lo.l_2; extends it.
package lo;

public interface l_2<P,R> extends kotlin.jvm.functions.Function1<P,R> {
}
