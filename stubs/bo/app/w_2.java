// Stand-in: a Braze SDK internal event handler under the obfuscated name bo.app.w_2 (k = handle o0_2); no Braze service runs here, so the event changes nothing.
package bo.app;

public final class w_2 {
    public static void k(w_2 target, o0_2 event) {
    }
}
