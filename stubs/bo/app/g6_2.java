// Stand-in: Braze SDK's internal content-card event handler under the obfuscated name bo.app.g6_2 (c = handle m0_2, d = handle l0_2); no Braze service runs here, so the events change nothing.
package bo.app;

public final class g6_2 {
    public static void c(g6_2 target, m0_2 event) {
    }

    public static void d(g6_2 target, l0_2 event) {
    }
}
