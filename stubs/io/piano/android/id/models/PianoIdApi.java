// Stand-in: Piano ID SDK's Retrofit service interface (no calls are made through it here). Piano sign-in is an outside service.
package io.piano.android.id.models;

public interface PianoIdApi {
}
