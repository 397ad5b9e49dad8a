// Stand-in: androidx.core.util.Pair under the renamed name basics.Pair2; extends it.
package basics;

public class Pair2<F, S> extends androidx.core.util.Pair<F, S> {
    public Pair2(F first, S second) { super(first, second); }
}
