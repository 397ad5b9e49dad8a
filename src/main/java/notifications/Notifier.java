/*
 * Holds the context from which the app's notifications are shown.
 */
package notifications;

import android.content.Context;

/** Shows the app's notifications. */
public final class Notifier {
    public final Context context;

    public Notifier(Context context) {
        this.context = context;
    }
}
