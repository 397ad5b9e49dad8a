// Stand-in: Auth0 SDK authentication error (sign-in is an outside service; nothing here signs anyone in).
package com.auth0.android.authentication;

import com.auth0.android.Auth0Exception;

public class AuthenticationException extends Auth0Exception {
    public AuthenticationException(String message) {
        super(message);
    }
}
