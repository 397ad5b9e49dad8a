/*
 * Moves one issue's downloaded files to another storage directory. It is built with a destination
 * and an issue and is run through a(). It acts only when the destination equals the configured
 * storage directory. It clones the issue, points the clone's copyDir inside the destination,
 * checks free space, then moves each regular file from the issue's current directory into the
 * clone's directory. After the move it deletes the old directories and saves the issue with the
 * new copyDir. Every Throwable is logged, and the emitter's a() is called in finally on every exit
 * path.
 */
package app.support;

import app.account.StorageUtils;
import app.di4.AppContainer;

import files.FileReader;
import app.library.Issue;
import app.logging.Logger;
import persistence.IssueSaver;

import java.io.File;

public final class IssueMoveTask implements zm.e_2 {
    /**
     * The move happens only when this equals the configured storage directory; two nulls also
     * count as equal.
     */
    public final File destination;
    public final Issue issue;

    public IssueMoveTask(File file, Issue issue) {
        this.destination = file;
        this.issue = issue;
    }

    @Override
    public final void a(zm.c_2 emitter) throws Exception {
        try {
            File destDir = this.destination;
            File storageDir = AppContainer.getInstance().getAppSettings().storageDir;
            // Only move when the destination is the configured storage directory
            if (storageDir != null && destDir != null ? storageDir.equals(destDir) : storageDir == null && destDir == null) {
                // A missing source directory is only logged as a warning, and processing
                // continues.
                if (!this.issue.getDir(true).exists()) {
                    String message = "Newspaper is not available. Ignored. " + this.issue.getDir(true).getAbsolutePath();
                    Logger.Writer log = Logger.writer;
                    log.setTag("FileCleaner");
                    log.warn(message);
                }
                // The target path is worked out on a clone, so this.issue keeps its directories
                // until the files have moved. copyDir is cleared first and is set again only when
                // the destination exists and is readable and writable; otherwise it stays null.
                Issue toIssue = (Issue) this.issue.clone();
                toIssue.copyDir = null;
                File dir = this.destination;
                if (dir != null) {
                    File storedFile = toIssue.getCopyFile(dir, true);
                    if (this.destination.exists() && this.destination.canRead() && this.destination.canWrite()) {
                        toIssue.copyDir = storedFile;
                    }
                }
                // When both resolve to the same directory, nothing is moved, deleted or saved.
                if (!this.issue.getDir(false).equals(toIssue.getDir(false))) {
                    // The lock is taken only when hasOwnLock() is true. The finally block releases
                    // it, including after the early returns below.
                    boolean isProtected = this.issue.hasOwnLock();
                    try {
                        if (isProtected) {
                            this.issue.lock();
                        }
                        File[] fromFiles = this.issue.getDir(false).listFiles();
                        if (fromFiles != null) {
                            long issueSize = 0;
                            for (File fromFile : fromFiles) {
                                if (fromFile.isFile()) {
                                    issueSize += fromFile.length();
                                }
                            }
                            // Keep at least 100 MB free
                            if (StorageUtils.getSpace(false, toIssue.getDir(true)) - issueSize < 104857600) {
                                Logger.Writer log = Logger.writer;
                                log.setTag("FileCleaner");
                                log.warn("Canceled. Destination storage is full");
                                return;
                            }
                            int length = fromFiles.length;
                            int fromIdx = 0;
                            while (true) {
                                if (fromIdx < length) {
                                    File fromFile2 = fromFiles[fromIdx];
                                    if (fromFile2.isFile()) {
                                        File toFile = new File(toIssue.getDir(true), fromFile2.getName());
                                        Logger.Writer log = Logger.writer;
                                        log.setTag("FileCleaner");
                                        log.info("Move " + fromFile2.getAbsolutePath() + " TO " + toFile.getAbsolutePath());
                                        // Any file already at the target is deleted first. A
                                        // failed move logs and returns at once: earlier files stay
                                        // moved, later files stay in place, the old directories
                                        // are kept and the issue is not saved.
                                        toFile.delete();
                                        try {
                                            FileReader.move(fromFile2, toFile, true);
                                        } catch (Throwable error) {
                                            Logger.logError(error);
                                            Logger.Writer errorLog = Logger.writer;
                                            errorLog.setTag("FileCleaner");
                                            errorLog.warn("Failed Move " + fromFile2.getAbsolutePath() + " TO " + toFile.getAbsolutePath() + " " + error.toString());
                                            return;
                                        }
                                        fromFile2.delete();
                                    }
                                    fromIdx++;
                                } else {
                                    break;
                                }
                            }
                        }
                        // This is also reached when the source listing is null. Both old
                        // directories are removed, and the issue is saved so its stored copyDir
                        // matches the clone's.
                        FileReader.delete(this.issue.getOwnDir());
                        FileReader.delete(this.issue.getDir(false));
                        this.issue.copyDir = toIssue.copyDir;
                        IssueSaver.save(this.issue);
                    } finally {
                        if (isProtected) {
                            this.issue.unlock();
                        }
                    }
                }
            }
        } catch (Throwable error2) {
            Logger.Writer log = Logger.writer;
            log.setTag("FileCleaner");
            log.warn(error2.toString());
        } finally {
            ((hn.c_2.a_2) emitter).a();
        }
    }
}
