// Stand-in: Auth0 SDK web sign-in (an outside sign-in service, not rebuilt): with no Auth0 to reach,
// start answers on the main thread that the sign-in was cancelled, unless a test's own call set answer.
package com.auth0.android.provider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.auth0.android.Auth0;
import com.auth0.android.Auth0Exception;
import com.auth0.android.authentication.AuthenticationException;

import java.util.Map;

import authflow.AuthCallback;

public final class WebAuthProvider {
    /** The next answer: Credentials, or an Auth0Exception; null answers a cancel. */
    public static Object answer;

    public static Builder login(Auth0 account) {
        return new Builder();
    }

    public static final class Builder {
        public Builder withParameters(Map<String, ?> parameters) {
            return this;
        }

        public void start(Context context, AuthCallback callback) {
            Object result = answer != null ? answer : new AuthenticationException("a0.authentication_canceled");
            answer = null;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (result instanceof Auth0Exception) callback.onFailure((Auth0Exception) result);
                else callback.onSuccess(result);
            });
        }
    }
}
