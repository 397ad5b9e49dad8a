package app.account;

import android.content.Context;

/** Provides the app's database on the provided context. */
public final class DatabaseHelperFactory implements yn.a_2<DatabaseHelper> {
    public final yn.a_2<Context> context;

    public DatabaseHelperFactory(yn.a_2<Context> context) {
        this.context = context;
    }

    /** The database serves the library; settings, app info and configuration are read when it is used. */
    public static DatabaseHelperFactory ofLibrary(yn.a_2<Context> context, yn.a_2<?> settings, yn.a_2<?> generalInfo, yn.a_2<?> configuration) {
        return new DatabaseHelperFactory(context);
    }

    @Override
    public DatabaseHelper get() {
        return new DatabaseHelper(context.get());
    }
}
