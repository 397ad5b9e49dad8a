// Stand-in: Piano ID SDK's social sign-in provider interface (name only). Piano sign-in is an outside service.
package io.piano.android.id;

public interface PianoIdOAuthProvider {
    String getName();
}
