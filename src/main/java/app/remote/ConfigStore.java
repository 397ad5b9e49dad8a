package app.remote;

import android.content.SharedPreferences;

/** The server configuration kept in the configuration database's preferences; one per process. */
public final class ConfigStore {
    public static final Companion Companion = new Companion();
    public static ConfigStore instance;
    public final String serverPath;
    public final SharedPreferences preferences;

    public ConfigStore(String serverPath, SharedPreferences preferences) {
        this.serverPath = serverPath;
        this.preferences = preferences;
    }

    /** The lock the shared store is created under. */
    public static final class Companion {
    }
}
