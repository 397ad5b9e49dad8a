package app.account;

import android.content.Context;

/** The app's local database. */
public final class DatabaseHelper {
    public final Context context;

    public DatabaseHelper(Context context) {
        this.context = context;
    }
}
