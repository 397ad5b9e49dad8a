package app.auth;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps sign-in details in the preferences. */
public final class PreferencesStore {
    public final Context context;

    public PreferencesStore(Context context) {
        this.context = context;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("authorization", Context.MODE_PRIVATE);
    }

    /** The client (library card / institution) name last signed in with, "" before any. */
    public String getClientName() {
        return prefs().getString("client_name", "");
    }

    public void setClientName(String clientName) {
        prefs().edit().putString("client_name", clientName).apply();
    }

    /** Remembers the account last signed in to the service at serviceUrl. */
    public void saveAccount(String serviceUrl, String clientId, String userName, String password) {
        prefs().edit().putString("client_" + serviceUrl, clientId).putString("user_" + serviceUrl, userName)
                .putString("password_" + serviceUrl, password).apply();
    }

    /** Remembers which url a service url was asked for as. */
    public void putCredentials(String serviceUrl, String requestedUrl) {
        prefs().edit().putString("url_" + serviceUrl, requestedUrl).apply();
    }
}
