/*
 * A WorkManager worker that, on each run, starts a DownloadTask for every issue in a process-wide
 * static queue, and passes itself to each task. Every worker instance shares that one queue, so
 * isActive answers the same way for all of them. Queue.cancel empties the queue and cancels the
 * unique work named "sync_work". Notifier keys a book's progress notice by its cid with id 0 and
 * any other item's by its numeric id, so dismissals must use the matching method. CacheManager
 * creates the data folder and saves finished issues.
 */
package com.evsanor.pressreader.android.core.ixnotor.manager;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.account.StorageUtils;
import app.library.Issue;
import app.library.sync.DownloadTask;

import book.BookItem;

import com.evsanor.chinapress.android.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import persistence.IssueSaver;

/** The library's download worker (SyncScheduler's periodic "sync_work"): downloads the queued issues one after another. */
public final class DQSyncWorker extends Worker {
    public static final Queue QUEUE = new Queue();
    /**
     * The instance field is an alias of the static queue, not a new one.
     */
    public final Queue queue = QUEUE;
    public final Notifier notifier;
    public final CacheManager cacheManager = new CacheManager();

    public DQSyncWorker(Context context, WorkerParameters params) {
        super(context, params);
        notifier = new Notifier(context);
    }

    public boolean isActive(Issue item) {
        // Membership is decided by Issue.equals.
        return queue.items.contains(item);
    }

    @Override
    public Result doWork() {
        // The loop runs over a snapshot, so issues added or removed during the run do not change
        // this pass.
        for (Issue item : new ArrayList<>(queue.items)) {
            new DownloadTask(item, this, getApplicationContext()).startDownload();
        }
        // Success is reported whatever the tasks did, so WorkManager does not retry this run.
        return Result.success();
    }

    /** The issues waiting for download. */
    public static final class Queue {
        /**
         * A CopyOnWriteArrayList lets other threads add or remove issues while a pass is reading
         * the queue.
         */
        public final List<Issue> items = new CopyOnWriteArrayList<>();

        /** Empties the queue and stops the running pass. */
        public void cancel(Context context) {
            items.clear();
            // The name must match the unique work name used when the work was scheduled, or
            // nothing is cancelled.
            WorkManager.getInstance(context).cancelUniqueWork("sync_work");
        }
    }

    /** Keeps the downloaded issues in the device's library. */
    public static final class CacheManager {
        /** Makes the data folder the issues go into. */
        public void prepare(Context context) {
            StorageUtils.getDataDir(true).mkdirs();
        }

        public void add(Context context, Issue issue) {
            IssueSaver.save(issue);
        }
    }

    /** A download's progress notification: a book's goes under its cid, an issue's under its id. */
    public static final class Notifier {
        static final String CHANNEL = "downloads";
        final NotificationManager manager;
        final Context context;

        Notifier(Context context) {
            this.context = context;
            manager = context.getSystemService(NotificationManager.class);
            // Low importance: the progress notice is shown without sound, and the channel is named
            // after the app.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, context.getString(R.string.app_label), NotificationManager.IMPORTANCE_LOW));
        }

        public void showProgress(Issue item) {
            Notification notification = new Notification.Builder(context, CHANNEL).setSmallIcon(android.R.drawable.stat_sys_download)
                    .setContentTitle(item.getTitle()).setProgress(100, item.downloadProgress, false).build();
            // A book is tagged with its cid and id 0 (cid "x" gives notify("x", 0, …)), so
            // dismissByCid cancels it. Any other item uses its id cast to int, so dismissById
            // cancels it.
            if (item instanceof BookItem) {
                manager.notify(item.getCid(), 0, notification);
            } else {
                manager.notify((int) item.id, notification);
            }
        }

        public void dismissByCid(String cid) {
            manager.cancel(cid, 0);
        }

        public void dismissById(long id) {
            manager.cancel((int) id);
        }
    }
}
