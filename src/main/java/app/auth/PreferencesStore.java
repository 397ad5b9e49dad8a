package app.auth;

import android.content.Context;

/** Keeps sign-in details in the preferences. */
public final class PreferencesStore {
    public final Context context;

    public PreferencesStore(Context context) {
        this.context = context;
    }
}
