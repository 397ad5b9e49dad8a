// Stand-in: androidx.arch.core.util.Function under the obfuscated name n.a_2.
package n;

public interface a_2<I, O> extends androidx.arch.core.util.Function<I, O> {
}
