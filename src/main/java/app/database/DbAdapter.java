package app.database;

import app.account.DatabaseHelper;

/** Reads and writes of the app's database, through its helper. */
public final class DbAdapter {
    public final DatabaseHelper helper;

    public DbAdapter(DatabaseHelper helper) {
        this.helper = helper;
    }
}
