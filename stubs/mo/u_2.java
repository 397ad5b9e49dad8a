// Stand-in: Kotlin's property reference base (kotlin.jvm.internal.PropertyReference1) under the obfuscated name mo.u_2; extends it.
package mo;

public abstract class u_2 extends kotlin.jvm.internal.PropertyReference1 {
}
