package app.account;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

/** The one ongoing notification of the hotspot status: shown with its message, or cancelled. */
public class NotificationHelper {
    static final int ID = 1;
    static final String CHANNEL = "hotspot";

    public void showNotification(Context context, String title, String text) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL, title, NotificationManager.IMPORTANCE_LOW));
        manager.notify(ID, new Notification.Builder(context, CHANNEL).setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(title).setContentText(text).setOngoing(true).build());
    }

    public void cancelNotification(Context context) {
        context.getSystemService(NotificationManager.class).cancel(ID);
    }
}
