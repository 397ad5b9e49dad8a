// Stand-in: Auth0 SDK sign-in result; a() is the id token (sign-in is an outside service; nothing here signs anyone in).
package com.auth0.android.result;

public class Credentials {
    private final String idToken;

    public Credentials(String idToken) {
        this.idToken = idToken;
    }

    public String a() {
        return idToken;
    }
}
