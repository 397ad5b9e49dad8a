// Stand-in: Piano ID SDK's PianoId (io.piano.android.id) under the obfuscated name vm.b_2: a = the one client. Piano sign-in is an outside service.
package vm;

public final class b_2 {
    public static d_2 a;
}
