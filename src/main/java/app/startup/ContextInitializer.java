package app.startup;

import android.content.Context;

import app.account.StorageUtils;

/** Gives the storage helpers the application's context before anything else starts. */
public final class ContextInitializer {
    public ContextInitializer(Context context) {
        StorageUtils.context = context.getApplicationContext();
    }
}
