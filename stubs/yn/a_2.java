// Stand-in: javax.inject.Provider under the obfuscated name yn.a_2 (also a yn.Provider).
package yn;

public interface a_2<T> extends Provider<T> {
}
