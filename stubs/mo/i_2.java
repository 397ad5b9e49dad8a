// Stand-in: kotlin.jvm.internal.Intrinsics under the obfuscated name mo.i_2; the members are mo.Intrinsics'.
package mo;

public final class i_2 extends Intrinsics {
}
