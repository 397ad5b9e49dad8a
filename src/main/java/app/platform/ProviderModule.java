package app.platform;

import android.content.Context;

/** Module that provides the application's context. */
public final class ProviderModule {
    public Object provide(Context context) {
        return context.getApplicationContext();
    }
}
