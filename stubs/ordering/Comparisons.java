// Stand-in: Kotlin's int comparison (compareValues on ints) under the renamed name ordering.Comparisons; hands on to kotlin.jvm.internal.Intrinsics.compare.
package ordering;

public final class Comparisons {
    private Comparisons() {}

    public static int compareInts(int a, int b) { return kotlin.jvm.internal.Intrinsics.compare(a, b); }
}
