// Stand-in: Piano ID SDK's Google sign-in provider under the obfuscated name xm.a_2. Piano sign-in is an outside service: it only names itself.
package xm;

import io.piano.android.id.PianoIdOAuthProvider;

public final class a_2 implements PianoIdOAuthProvider {
    @Override
    public String getName() {
        return "google";
    }
}
