/*
 * Opens a one-table SQLite file through a nested open helper; the outer class owns only that
 * helper, built from the given context.
 */
package yc;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import app.logging.Logger;

/** The articles saved in collections for offline reading: table articles (article_id, collection_id, json). */
public class ArticleDatabase {
    public static final class Helper extends SQLiteOpenHelper {
        public Helper(Context context) {
            super(context, "articles.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // The composite key lets one article sit in many collections, but only once in each; a
            // second insert of the same pair breaks the constraint.
            db.execSQL("CREATE TABLE articles (article_id TEXT NOT NULL, collection_id TEXT NOT NULL, json TEXT, PRIMARY KEY (article_id, collection_id))");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Any version change drops the table with all its rows and recreates it empty.
            db.execSQL("DROP TABLE IF EXISTS articles");
            onCreate(db);
        }

        /** The writable database, null when it can't be opened. */
        public SQLiteDatabase openDatabase() {
            try {
                // An open failure is reported and turned into null, so callers must check the
                // result.
                return getWritableDatabase();
            } catch (SQLiteException e) {
                Logger.report(e);
                return null;
            }
        }
    }

    public final Helper helper;

    public ArticleDatabase(Context context) {
        helper = new Helper(context);
    }
}
