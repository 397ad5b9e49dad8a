package app.social;

import android.content.Context;

/** Sign-in with the app's own accounts on this device. */
public final class LocalExtension extends BaseExtension {
    public final Context context;

    public LocalExtension(Context context) {
        this.context = context;
    }
}
