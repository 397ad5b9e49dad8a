// Stand-in: Kotlin's compareValues under the renamed name comparisons.Comparisons; hands on to kotlin.comparisons.ComparisonsKt.
package comparisons;

public final class Comparisons {
    public static int compareValues(Comparable a, Comparable b) { return kotlin.comparisons.ComparisonsKt.compareValues(a, b); }
}
