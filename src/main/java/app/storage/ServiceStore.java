package app.storage;

import android.content.Context;

import com.evsanor.pressreader.android.core.Service;

import app.di4.AppContainer;

/**
 * Keeps each service's sign-in (token and user id) in the "services" preferences, by service id.
 */
public final class ServiceStore {
    public static void save(Service service) {
        AppContainer.getInstance().appContext.getSharedPreferences("services", Context.MODE_PRIVATE).edit()
                .putString("token_" + service.id, service.token)
                .putString("user_" + service.id, service.userId)
                .apply();
    }
}
