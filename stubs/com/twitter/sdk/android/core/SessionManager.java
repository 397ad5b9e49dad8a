// Stand-in: Twitter Kit's SessionManager (b = getActiveSession); no Twitter service runs here, so no one is signed in.
package com.twitter.sdk.android.core;

public final class SessionManager<T> {
    public T b() {
        return null;
    }
}
