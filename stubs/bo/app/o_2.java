// Stand-in: a Braze SDK internal event handler under the obfuscated name bo.app.o_2 (a = handle j0_2); no Braze service runs here, so the event changes nothing.
package bo.app;

public final class o_2 {
    public static void a(o_2 target, j0_2 event) {
    }
}
