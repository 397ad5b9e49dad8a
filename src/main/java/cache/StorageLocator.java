package cache;

import android.content.Context;

/** Finds the storage that holds downloaded content. */
public final class StorageLocator {
    public final Context context;

    public StorageLocator(Context context) {
        this.context = context;
    }
}
