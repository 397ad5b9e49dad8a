/*
 * Deletes the data folder at the external storage root, after a ten-second wait, when that folder
 * exists. It does nothing when there is no storage root or no such folder.
 */
package app.account;

import android.os.Environment;

import files.FileReader;
import app.logging.Logger;

import java.io.File;

public final class DeleteExternalDirTask extends TaskExecutor.CancellableTask {
    public final long delayMillis = 10000;

    @Override // java.lang.Runnable
    public final void run() {
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        if (externalStorageDirectory != null) {
            File file = new File(externalStorageDirectory, StorageUtils.dataDirName);
            if (file.exists()) {
                long j = this.delayMillis;
                if (j > 0) {
                    try {
                        // The sleep blocks the thread that runs the task, so it belongs off the
                        // main thread. An interrupt logs the error and skips the deletion.
                        Thread.sleep(j);
                    } catch (InterruptedException e) {
                        Logger.error(e);
                        return;
                    }
                }
                FileReader.delete(file);
            }
        }
    }
}
