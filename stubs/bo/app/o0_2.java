// Stand-in: a Braze SDK internal event under the obfuscated name bo.app.o0_2; no Braze service runs here, so none is sent.
package bo.app;

public final class o0_2 {
}
