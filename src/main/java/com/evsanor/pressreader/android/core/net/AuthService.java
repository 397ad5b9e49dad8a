/*
 * Sends the XML "authorize" command with the service's user name, activation number and client
 * name written into the body. While the reply is parsed, listeners on its token, user-id and
 * account-number elements capture their text. After send returns, the captured token and user id
 * are stored on the service, which is then marked authorized and anonymous or not.
 */
package com.evsanor.pressreader.android.core.net;

import android.text.TextUtils;

import com.evsanor.pressreader.android.core.Service;

import app.di4.AppContainer;
import app.feed.XmlServiceRequest;

/** Authorizes a service's device and user with the backend and keeps the token it answers. */
public final class AuthService {

    public interface LoginCallback {
        void onSuccess(String authKey, boolean isNew);

        void onError(String message);
    }

    /** Sends "authorize" with the service's credentials; an unknown account fails with ResponseException. */
    public static Boolean authorize(Service service) throws Exception {
        XmlServiceRequest request = new XmlServiceRequest("authorize", false);
        request.requiresAuth = false;
        // htmlEncode escapes markup characters so the values cannot break the XML. A null user
        // name or activation number is sent as an empty element.
        request.body = "<authentication><user-name>" + TextUtils.htmlEncode(service.userName == null ? "" : service.userName)
                + "</user-name><activation-number>" + TextUtils.htmlEncode(service.activationNumber == null ? "" : service.activationNumber)
                + "</activation-number><client-name>" + TextUtils.htmlEncode(AppContainer.getInstance().component.preferencesStoreProvider.get().getClientName())
                + "</client-name></authentication>";
        // A lambda may only capture effectively final locals, so the array carries the results
        // out: slot 0 holds the token, slot 1 the user id.
        String[] token = new String[2];
        request.root.getChild("token").setEndTextElementListener(s -> token[0] = s);
        request.root.getChild("user-id").setEndTextElementListener(s -> token[1] = s);
        // The text is trimmed before parsing. Non-numeric text throws NumberFormatException from
        // inside the listener.
        request.root.getChild("account-number").setEndTextElementListener(s -> service.b = Long.parseLong(s.trim()));
        request.send(service, null);
        // A reply without a token leaves the token null, so the method returns false instead of
        // throwing.
        service.token = token[0];
        service.userId = token[1];
        service.authorized = token[0] != null;
        service.anonymous = TextUtils.isEmpty(service.userName);
        return service.authorized;
    }
}
