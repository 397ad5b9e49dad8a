// Stand-in: Twitter Kit's TwitterCore under the obfuscated name b_2 (i = the instance, a/b = user and guest session managers,
// b() = guest session provider, c = session monitor); no Twitter service runs here.
package com.twitter.sdk.android.core;

public final class b_2 {
    public static final b_2 i = new b_2();
    public final SessionManager<TwitterSession> a = new SessionManager<>();
    public final SessionManager<TwitterSession> b = new SessionManager<>();
    public final dm.g_2<TwitterSession> c = new dm.g_2<>();

    public SessionManager<TwitterSession> b() {
        return b;
    }
}
