// Stand-in: javax.inject.Provider under the renamed name yn.Provider (same type as yn.a_2).
package yn;

public interface Provider<T> extends a_2<T> {
}
