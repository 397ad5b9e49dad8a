package app.books;

import app.account.DatabaseHelper;
import app.core.AuxiliaryComponent;

/** The books table of the app's local database, as the session context's local part. */
public final class BooksDbAdapter implements AuxiliaryComponent {
    public final DatabaseHelper db;

    public BooksDbAdapter(DatabaseHelper db) {
        this.db = db;
    }
}
