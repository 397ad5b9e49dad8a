// Stand-in: a Braze SDK internal event under the obfuscated name bo.app.h0_2; no Braze service runs here, so none is sent.
package bo.app;

public final class h0_2 {
}
