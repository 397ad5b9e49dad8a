package app.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.evsanor.pressreader.android.core.Service;

import app.di4.AppContainer;

/**
 * Keeps each service's sign-in (token, user id and user name) in the "services" preferences, by
 * service id.
 */
public final class ServiceStore {
    public static void save(Service service) {
        AppContainer.getInstance().appContext.getSharedPreferences("services", Context.MODE_PRIVATE).edit()
                .putString("token_" + service.id, service.token)
                .putString("user_" + service.id, service.userId)
                .putString("name_" + service.id, service.userName)
                .apply();
    }

    /** Puts back the sign-in that save kept: a kept token authorizes the service, as AuthService's answer does. */
    public static void load(Context context, Service service) {
        SharedPreferences preferences = context.getSharedPreferences("services", Context.MODE_PRIVATE);
        service.token = preferences.getString("token_" + service.id, null);
        service.userId = preferences.getString("user_" + service.id, null);
        service.userName = preferences.getString("name_" + service.id, null);
        service.authorized = service.token != null;
        service.anonymous = !service.authorized || TextUtils.isEmpty(service.userName);
    }
}
