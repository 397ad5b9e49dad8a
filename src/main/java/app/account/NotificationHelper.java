package app.account;

import android.content.Context;

/** Posts the app's system notifications. */
public final class NotificationHelper {
    public final Context context;

    public NotificationHelper(Context context) {
        this.context = context;
    }
}
