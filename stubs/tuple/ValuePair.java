// Stand-in: androidx.core.util.Pair under the renamed name tuple.ValuePair (also util.ValuePair, compat.DataPair); extends it.
package tuple;

public class ValuePair<F, S> extends androidx.core.util.Pair<F, S> {
    public ValuePair(F first, S second) { super(first, second); }
}
