// Stand-in: Auth0 SDK result callback (com.auth0.android.callback.Callback) under the renamed name authflow.AuthCallback.
package authflow;

import com.auth0.android.Auth0Exception;

public interface AuthCallback {
    void onSuccess(Object result);

    void onFailure(Auth0Exception error);
}
