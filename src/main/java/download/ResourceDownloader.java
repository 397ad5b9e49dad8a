package download;

import android.content.SharedPreferences;

/** Keeps downloaded resource entries in prefs; reload fetches them again. */
public abstract class ResourceDownloader {
    public final SharedPreferences prefs;

    protected ResourceDownloader(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public abstract void reload();
}
