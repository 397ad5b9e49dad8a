package app.account;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import com.evsanor.chinapress.android.R;

/** The one ongoing notification of the hotspot status: shown with its message, or cancelled. */
public class NotificationHelper {
    static final int ID = 1;
    static final String CHANNEL = "hotspot";

    /** Registers the notification channel, named after the app. */
    public NotificationHelper(Context context) {
        context.getSystemService(NotificationManager.class).createNotificationChannel(
                new NotificationChannel(CHANNEL, context.getString(R.string.app_label), NotificationManager.IMPORTANCE_LOW));
    }

    public void showNotification(Context context, String title, String text) {
        context.getSystemService(NotificationManager.class).notify(ID, new Notification.Builder(context, CHANNEL).setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(title).setContentText(text).setOngoing(true).build());
    }

    public void cancelNotification(Context context) {
        context.getSystemService(NotificationManager.class).cancel(ID);
    }
}
