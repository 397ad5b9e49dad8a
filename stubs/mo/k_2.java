// Stand-in: kotlin.jvm.internal.Lambda under the obfuscated name mo.k_2; extends it.
package mo;

public abstract class k_2<R> extends kotlin.jvm.internal.Lambda<R> {
    public k_2(int arity) { super(arity); }
}
