// Stand-in: Piano ID SDK's Facebook sign-in provider under the obfuscated name wm.a_2. Piano sign-in is an outside service: it only names itself.
package wm;

import io.piano.android.id.PianoIdOAuthProvider;

public final class a_2 implements PianoIdOAuthProvider {
    @Override
    public String getName() {
        return "facebook";
    }
}
