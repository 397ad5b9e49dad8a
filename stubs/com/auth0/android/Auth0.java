// Stand-in: Auth0 SDK account (sign-in is an outside service; nothing here signs anyone in).
package com.auth0.android;

import android.content.Context;

public class Auth0 {
    public Auth0(Context context) {
    }
}
