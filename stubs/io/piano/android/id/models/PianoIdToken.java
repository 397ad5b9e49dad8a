// Stand-in: Piano ID SDK's PianoIdToken (a = access token). Piano sign-in is an outside service: no token is issued here.
package io.piano.android.id.models;

public final class PianoIdToken {
    public final String a;

    public PianoIdToken(String accessToken) {
        a = accessToken;
    }
}
