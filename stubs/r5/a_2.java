// Stand-in: Google datatransport's SynchronizationGuard under the obfuscated name r5.a_2 (a_3 = its CriticalSection, b = execute).
package r5;

public interface a_2 {
    interface a_3<T> {
        T b();
    }
}
