// Stand-in: kotlin.jvm.internal.Ref.BooleanRef under the obfuscated name mo.w_2 (element renamed a); that class is final, so this is its like.
package mo;

public final class w_2 {
    public boolean a;
}
