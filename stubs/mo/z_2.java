// Stand-in: kotlin.jvm.internal.Ref.ObjectRef under the obfuscated name mo.z_2 (element renamed a); that class is final, so this is its like.
package mo;

public final class z_2<T> {
    public T a;
}
