// Stand-in: a Braze SDK internal event under the obfuscated name bo.app.j0_2; no Braze service runs here, so none is sent.
package bo.app;

public final class j0_2 {
}
