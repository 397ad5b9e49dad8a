package app.account;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.logging.Logger;

/** The app's local database. */
public final class DatabaseHelper {
    public final Context context;
    private SQLiteDatabase db;

    public DatabaseHelper(Context context) {
        this.context = context;
    }

    /** The database, opened and its tables made on first use; null when it can't be opened. */
    public synchronized SQLiteDatabase open() {
        if (db == null) {
            try {
                db = context.openOrCreateDatabase("app.db", Context.MODE_PRIVATE, null);
                db.execSQL("CREATE TABLE IF NOT EXISTS books (cid TEXT PRIMARY KEY, json TEXT)");
            } catch (RuntimeException e) {
                Logger.error(e);
                db = null;
            }
        }
        return db;
    }
}
