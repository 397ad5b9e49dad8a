// Stand-in: a Braze SDK internal event handler under the obfuscated name bo.app.g1_2 (a = handle h0_2); no Braze service runs here, so the event changes nothing.
package bo.app;

public final class g1_2 {
    public static void a(g1_2 target, h0_2 event) {
    }
}
