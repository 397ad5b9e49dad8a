// Stand-in: dagger.Lazy under the obfuscated name lm.a_2.
package lm;

public interface a_2<T> extends dagger.Lazy<T> {
}
