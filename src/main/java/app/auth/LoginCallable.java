package app.auth;

import android.text.TextUtils;

import com.evsanor.pressreader.android.core.Service;

/** Signs in to the service at serviceUrl; an activation code, when given, stands for the password. */
public final class LoginCallable extends ServiceAuthCallable {
    public LoginCallable(AuthorizationPresenter presenter, Service service, String serviceUrl, String userName, String password, String activationCode) {
        super(presenter, service, userName, TextUtils.isEmpty(activationCode) ? password : activationCode);
    }
}
