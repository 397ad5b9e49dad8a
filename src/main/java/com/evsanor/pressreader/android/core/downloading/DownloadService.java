/*
 * An Android service that keeps a queue of issues to download and a list of client Messengers.
 * Binding returns a Messenger whose main-thread handler adds or removes the sender in clients.
 * process marks the requested issues as downloading, queues the new ones, and refreshes one
 * ongoing notification that counts the unfinished queued issues. showCompleted posts a separate
 * notice for each issue. The clients list is accessed only inside its own lock.
 */
package com.evsanor.pressreader.android.core.downloading;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;

import java.util.ArrayList;
import java.util.List;

import app.library.Issue;

/** Downloads issues in the background; bound clients (registered by message what 1) hear of each finished download. */
public class DownloadService extends Service {
    public final List<Messenger> clients = new ArrayList<>();
    public final Notifications notifications = new Notifications();
    public final List<Issue> queue = new ArrayList<>();

    @Override
    public IBinder onBind(Intent intent) {
        // The handler runs on the main looper, so registrations are handled on the main thread;
        // returning true marks each message as handled.
        return new Messenger(new Handler(Looper.getMainLooper(), msg -> {
            synchronized (clients) {
                // Only what 1 with a replyTo registers, and any other message removes its replyTo.
                // Registering twice adds the Messenger twice, and one removal takes out only one
                // of the copies.
                if (msg.what == 1 && msg.replyTo != null) clients.add(msg.replyTo);
                else clients.remove(msg.replyTo);
            }
            return true;
        })).getBinder();
    }

    /** Queues the request's issues that are not downloading yet (force: all of them). */
    public void process(Request request, boolean force) {
        for (Issue issue : request.issues) {
            // With force, issues already marked downloading are queued again; contains, which uses
            // Issue.equals, keeps each issue in the queue only once.
            if (force || !issue.downloading) {
                issue.downloading = true;
                if (!queue.contains(issue)) queue.add(issue);
            }
        }
        // Runs once per request, even an empty one, so the ongoing notice is also cancelled when
        // nothing is left running.
        notifications.refresh(getBaseContext());
    }

    public static final class Request {
        public final List<Issue> issues = new ArrayList<>();

        public static Request create() {
            return new Request();
        }
    }

    /** The ongoing downloads notice (id 1) and one notice a completed issue. */
    public final class Notifications {
        public void refresh(Context context) {
            int running = 0;
            // Completed issues stay in the queue but are not counted. For example, with three
            // queued issues of which one is complete, the notice shows "2".
            for (Issue issue : queue) if (!issue.isDownloadComplete()) running++;
            if (running == 0) manager(context).cancel(1);
            else manager(context).notify(1, builder(context).setContentText(String.valueOf(running)).setOngoing(true).build());
        }

        public void showCompleted(Context context, Issue issue) {
            // Adding 2 gives ids of 2 and up for non-negative issue ids (id 5 becomes 7), which
            // keeps them apart from the ongoing notice, id 1; the int cast keeps only the low 32
            // bits of the id.
            manager(context).notify((int) issue.id + 2, builder(context).setContentText(issue.getTitle()).setAutoCancel(true).build());
        }

        private NotificationManager manager(Context context) {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            // Creating a channel that already exists is allowed, so this runs before every notice,
            // and each notice is sure to have its channel.
            manager.createNotificationChannel(new NotificationChannel("downloads", "downloads", NotificationManager.IMPORTANCE_LOW));
            return manager;
        }

        private Notification.Builder builder(Context context) {
            // The builder takes the channel id, which must match the channel created in manager.
            return new Notification.Builder(context, "downloads").setSmallIcon(android.R.drawable.stat_sys_download);
        }
    }
}
