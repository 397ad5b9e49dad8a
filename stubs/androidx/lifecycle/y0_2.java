// Stand-in: androidx.lifecycle.ViewModel under the obfuscated name y0_2.
package androidx.lifecycle;

public abstract class y0_2 extends ViewModel {
}
