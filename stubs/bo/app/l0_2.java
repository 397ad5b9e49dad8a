// Stand-in: a Braze SDK internal event under the obfuscated name bo.app.l0_2; no Braze service runs here, so none is sent.
package bo.app;

public final class l0_2 {
}
