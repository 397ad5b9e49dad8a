// Stand-in: javax.inject.Provider under the renamed name yn.Provider (yn.a_2 extends it).
package yn;

public interface Provider<T> extends javax.inject.Provider<T> {
}
