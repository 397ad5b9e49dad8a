package app.account;

import android.content.Context;

/**
 * Reads the app's strings and integers for view models, which hold no Context of their own.
 */
public final class ResourcesManager {
    public final Context context;

    public ResourcesManager(Context context) {
        this.context = context;
    }

    public final String getString(int id) {
        return context.getString(id);
    }

    public final int getInteger(int id) {
        return context.getResources().getInteger(id);
    }
}
