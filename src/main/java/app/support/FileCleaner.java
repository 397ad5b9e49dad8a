/*
 * Deletes stale cached data from disk. deleteFilesOlderThan walks a directory tree and removes
 * regular files whose modification time is before a timestamp. cleanUp first walks all known
 * issues: it records each issue's directory, drops the cached files of issues not opened for a
 * week and clears legacy issues. Then, under the data directory and the configured storage
 * directory, it deletes long-named folders containing a year string near the current year, and
 * issue folders that no recorded issue uses. cleanUp does nothing when the issue list is empty.
 */
package app.support;

import app.account.StorageUtils;
import app.di4.AppContainer;

import files.FileReader;
import app.library.Issue;
import app.logging.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

public final class FileCleaner {
    /**
     * timestamp uses the same milliseconds as File.lastModified(). Directories are descended into
     * but never deleted, and a missing directory or an empty or null listing does nothing.
     */
    public static void deleteFilesOlderThan(File filesDir, long timestamp) {
        if (filesDir.exists()) {
            File[] files = filesDir.listFiles();
            if (files != null && files.length != 0) {
                for (File file : files) {
                    if (file.isDirectory()) {
                        deleteFilesOlderThan(file, timestamp);
                    } else if (file.lastModified() < timestamp) {
                        FileReader.deleteFile(file);
                    }
                }
            }
        }
    }

    public static void cleanUp() {
        ArrayList issues = (ArrayList) AppContainer.getInstance().getDeviceInfo().getIssues();
        if (!issues.isEmpty()) {
            ArrayList<File> issueDirs = new ArrayList<>();
            Calendar instance = Calendar.getInstance();
            // Field 5 is Calendar.DAY_OF_MONTH, so weekAgo is exactly seven days before now.
            instance.add(5, -7);
            Date weekAgo = instance.getTime();
            Iterator it = issues.iterator();
            while (it.hasNext()) {
                Issue issue = (Issue) it.next();
                // Directories are collected before any deletion and later given to
                // UnlistedDirectoryFilter, so folders of known issues survive the orphan sweep.
                issueDirs.add(issue.getDir(false));
                // Drop cached files of issues not opened for a week, keeping the thumbnail
                if (issue.lastOpened != null && issue.lastOpened.before(weekAgo)) {
                    try {
                        // NonThumbnailFilter accepts every regular file and any directory not
                        // named "thumbnail".
                        File[] listFiles = issue.getOwnDir().listFiles(NonThumbnailFilter.INSTANCE);
                        if (listFiles != null) {
                            for (File file : listFiles) {
                                FileReader.delete(file);
                            }
                        }
                    } catch (Exception e) {
                        Logger.logError(e);
                    }
                }
                // Legacy issues are cleared whether or not they were recently opened.
                if (issue.isLegacy()) {
                    issue.clear();
                }
            }
            // Either root may be null; the null check below skips it.
            File[] rootDirs = {StorageUtils.getDataDir(true), AppContainer.getInstance().getAppSettings().storageDir};
            int length = rootDirs.length;
            for (int rootIdx = 0; rootIdx < length; rootIdx++) {
                File rootDir = rootDirs[rootIdx];
                if (rootDir != null && rootDir.exists()) {
                    int year = Calendar.getInstance().get(1);
                    ArrayList years = new ArrayList();
                    // This gives 11 year strings, from year − 5 through year + 5.
                    for (int offset = -5; offset <= 5; offset++) {
                        years.add(String.valueOf(year + offset));
                    }
                    try {
                        if (rootDir.exists()) {
                            File[] listFiles2 = rootDir.listFiles(new MatchingDirectoryFilter(years));
                            for (File dir : listFiles2) {
                                FileReader.delete(dir);
                            }
                        }
                    } catch (Exception | Error e2) {
                        Logger.logError(e2);
                    }
                    // Remove issue folders that no known issue refers to
                    try {
                        File issuesDir = new File(rootDir, "issues");
                        if (issuesDir.exists()) {
                            for (File orphanDir : issuesDir.listFiles(new UnlistedDirectoryFilter(issueDirs))) {
                                FileReader.delete(orphanDir);
                            }
                        }
                    } catch (Exception | Error e3) {
                        Logger.logError(e3);
                    }
                }
            }
        }
    }
}
