// Stand-in: Twitter Kit's SessionMonitor under the obfuscated name dm.g_2 (a = verify the session when due); no Twitter service runs here, so there is none to verify.
package dm;

public final class g_2<T> {
    public void a() {
    }
}
