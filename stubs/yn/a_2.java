// Stand-in: javax.inject.Provider under the obfuscated name yn.a_2.
package yn;

public interface a_2<T> extends javax.inject.Provider<T> {
}
