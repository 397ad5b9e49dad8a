/*
 * Background cleanup run from startup. It prunes the cache directory, then deletes files older
 * than seven days from the temp and store_thumbnail subdirectories, with a FileCleaner.cleanUp
 * pass in between.
 */
package app.account;

import java.util.Calendar;

import app.logging.Logger;
import app.support.FileCleaner;

public final class CacheCleanupTask extends TaskExecutor.CancellableTask {
    public final void run() {
        StorageUtils.cleanOldFiles(StorageUtils.getCacheDir());
        // Each later step sits in its own try, so one failure is reported and the next step still
        // runs.
        try {
            Calendar instance = Calendar.getInstance();
            // Field 5 is Calendar.DATE, so the cutoff passed on is this instant minus seven days,
            // in milliseconds.
            instance.add(5, -7);
            FileCleaner.deleteFilesOlderThan(StorageUtils.getSubDir("temp"), instance.getTimeInMillis());
        } catch (Exception | Error e) {
            Logger.report(e);
        }
        try {
            FileCleaner.cleanUp();
        } catch (Exception | Error e2) {
            Logger.report(e2);
        }
        try {
            Calendar instance2 = Calendar.getInstance();
            instance2.add(5, -7);
            FileCleaner.deleteFilesOlderThan(StorageUtils.getSubDir("store_thumbnail"), instance2.getTimeInMillis());
        } catch (Exception | Error e3) {
            Logger.report(e3);
        }
    }
}
