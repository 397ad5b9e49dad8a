/*
 * Starts and stops one issue's download on behalf of the background sync worker. Each start first
 * adds a new action listener to the issue. When the issue has no download info or its file already
 * exists, start only shows progress. Otherwise it removes the issue from the worker's queue if it
 * is active, dismisses its notification and marks the download as started. Stop does the same
 * removal and dismissal, then gives the issue a new download callback and cancels the worker's
 * queue.
 */
package app.library.sync;

import android.content.Context;

import com.evsanor.pressreader.android.core.ixnotor.manager.DQSyncWorker;

import app.account.ActionHandler;

import book.BookItem;

import download.BaseDownloadTask;
import download.DownloadCallback;
import app.library.Issue;

import app.logging.Logger;

public final class DownloadTask extends BaseDownloadTask {
    public final Issue myLibraryItem;
    public final DQSyncWorker dqSyncWorker;
    public final Context context;

    @Override
    public void startDownload() {
        final Logger.Tree logger = Logger.tree;
        logger.tag("getMyLibraryDownloadingViaWorker");
        logger.d("startDownloadingProcess");
        myLibraryItem.addListener(new ActionHandler(dqSyncWorker, context, myLibraryItem));

        if (myLibraryItem.downloadInfo == null || myLibraryItem.getDownloadFile(true).exists()) {
            dqSyncWorker.notifier.showProgress(myLibraryItem);
        } else {
            if (dqSyncWorker.isActive(myLibraryItem)) {
                myLibraryItem.removeFromQueue();
            }

            // Books are dismissed by their cid and other issues by numeric id; stopDownload uses
            // the message id for non-books instead.
            if (myLibraryItem instanceof BookItem) {
                dqSyncWorker.notifier.dismissByCid(myLibraryItem.getCid());
            } else {
                dqSyncWorker.notifier.dismissById(myLibraryItem.id);
            }

            myLibraryItem.onDownloadStarted();
        }
    }

    @Override
    public void stopDownload() {
        final Logger.Tree logger = Logger.tree;
        logger.tag("getMyLibraryDownloadingViaWorker");
        logger.d("stopDownloadingProcess");
        if (dqSyncWorker.isActive(myLibraryItem)) {
            myLibraryItem.removeFromQueue();
        }

        if (myLibraryItem instanceof BookItem) {
            dqSyncWorker.notifier.dismissByCid(myLibraryItem.getCid());
        } else {
            dqSyncWorker.notifier.dismissById(myLibraryItem.getMessageId().longValue());
        }

        myLibraryItem.downloadCallback = new DownloadCallback(myLibraryItem);
        dqSyncWorker.queue.cancel(context);
    }

    public DownloadTask(Issue item, DQSyncWorker dqSyncWorker, Context context) {
        super(item);
        this.myLibraryItem = item;
        this.dqSyncWorker = dqSyncWorker;
        this.context = context;
    }
}
