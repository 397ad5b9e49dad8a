/*
 * Static helpers that choose where the app keeps data and cache files, and that track whether
 * external storage can be read or written. updateState() refreshes the readable and writable flags
 * from the system mount state and then calls the registered listeners. getDataDir() combines those
 * flags with the app settings to pick external or internal storage. The static context and
 * dataDirName must be set before the cache and data folder helpers run.
 */
package app.account;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import app.logging.Logger;
import app.di4.AppContainer;

import java.io.File;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;

public final class StorageUtils {
    public static String dataDirName;
    public static Context context;
    public static StorageStateReceiver receiver;
    // Devices whose data goes to the system media directory
    public static final String[] MEDIA_DIR_MODELS = {"NookColor", "NOOKColor", "LogicPD Zoom2"};
    /**
     * Both flags stay false until updateState() first runs, so data folders resolve to internal
     * storage before then.
     */
    public static boolean readable = false;
    public static boolean writable = false;
    /** Whether content goes to mounted, writable external storage (else to internal memory). */
    public static boolean externalStorageActive = false;
    /**
     * updateState() iterates this list directly, so a listener must not add or remove listeners
     * from inside onStorageChanged.
     */
    public static final LinkedList<StorageListener> LISTENERS = new LinkedList<>();

    public interface StorageListener {
        void onStorageChanged();
    }

    /**
     * Walks the tree depth-first and deletes old files but never folders, even empty ones. A null
     * or missing start does nothing, and a folder that cannot be listed is skipped.
     */
    public static void cleanOldFiles(File file) {
        if (file != null && file.exists()) {
            if (file.isFile()) {
                deleteIfOld(file);
                return;
            }
            File[] listFiles = file.listFiles();
            if (listFiles != null && listFiles.length > 0) {
                for (File file2 : listFiles) {
                    if (file2.isDirectory()) {
                        cleanOldFiles(file2);
                    } else {
                        deleteIfOld(file2);
                    }
                }
            }
        }
    }

    // Deletes files last modified more than seven days ago
    public static void deleteIfOld(File file) {
        // 604800000 ms is 7 × 24 × 3600 × 1000. Because the difference is absolute, a timestamp
        // more than a week in the future also counts as old.
        if (file.isFile() && Math.abs(System.currentTimeMillis() - file.lastModified()) > 604800000L) {
            file.delete();
        }
    }

    public static File getCacheDir() {
        try {
            File externalCacheDir = context.getExternalCacheDir();
            if (externalCacheDir != null && externalCacheDir.exists()) {
                return externalCacheDir;
            }
        } catch (Throwable th) {
            Logger.error(th);
        }
        return context.getCacheDir();
    }

    public static File getCacheSubdir(String str) {
        // A null or empty name returns the cache root itself, which this method does not create.
        if (str == null || str.length() == 0) {
            return getCacheDir();
        }
        File file = new File(getCacheDir(), str);
        file.mkdirs();
        return file;
    }

    /** A folder under the data folder, created when missing. */
    public static File getDirectory(String name) {
        File dir = new File(getDataDir(true), name);
        dir.mkdirs();
        return dir;
    }

    public static File getSubDir(String name) {
        return getCacheSubdir(name);
    }

    /** The app's external files folder, or its internal one when there is none. */
    public static File getFallbackDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        return dir != null ? dir : context.getFilesDir();
    }

    /**
     * forWrite chooses which flag gates external storage and whether the folder is created. Reads
     * accept read-only media, while writes need writable media.
     */
    public static File getDataDir(boolean forWrite) {
        File file;
        boolean checkOldDir = AppContainer.getInstance().getAppSettings().preferences.getBoolean("check_old_data_dir", true);
        // External storage is used when it is mounted as needed and internal storage is not chosen
        if (((forWrite && writable) || (!forWrite && readable)) && !AppContainer.getInstance().getAppSettings().useInternalStorage()) {
            // When check_old_data_dir is true (the default), a folder already at the storage root
            // is kept; otherwise, and whenever the setting is false, the app's external files
            // folder is used. For example, writable media, internal storage not chosen and no root
            // folder gives the external files folder plus dataDirName.
            file = Environment.getExternalStorageDirectory();
            if (checkOldDir) {
                if (!new File(file, dataDirName).exists()) {
                    file = context.getExternalFilesDir(null);
                }
            } else {
                file = context.getExternalFilesDir(null);
            }
            if (file == null) {
                file = Environment.getExternalStorageDirectory();
            }
        } else {
            file = getInternalDir(context);
        }
        // dataDirName is always appended to the chosen base. The folder is created only for
        // writes, and a failed mkdirs is not reported.
        File file2 = new File(file, dataDirName);
        if (forWrite && !file2.exists()) {
            file2.mkdirs();
        }
        return file2;
    }

    public static File getInternalDir(Context context) {
        // Listed models use the media folder under the system root directory, and every other
        // model uses the app's internal files folder.
        if (Arrays.asList(MEDIA_DIR_MODELS).contains(Build.MODEL)) {
            return new File(Environment.getRootDirectory(), "media");
        }
        return context.getFilesDir();
    }

    /**
     * Returns block count times block size in bytes, e.g. 1,000 available blocks of 4,096 bytes
     * gives 4,096,000. total counts all blocks instead of available ones. A missing path, or one
     * StatFs rejects, gives 0.
     */
    public static long getSpace(boolean total, File file) {
        long blocks;
        long blockSize;
        if (!file.exists()) {
            return 0L;
        }
        try {
            StatFs statFs = new StatFs(file.getPath());
            if (total) {
                blocks = statFs.getBlockCountLong();
            } else {
                blocks = statFs.getAvailableBlocksLong();
            }
            blockSize = statFs.getBlockSizeLong();
            return blocks * blockSize;
        } catch (IllegalArgumentException e2) {
            Logger.error(e2);
            return 0L;
        }
    }

    public static void updateState() {
        String externalStorageState = Environment.getExternalStorageState();
        // Read-only media sets only readable. Every state other than mounted or mounted_ro clears
        // both flags.
        if ("mounted".equals(externalStorageState)) {
            writable = true;
            readable = true;
        } else if ("mounted_ro".equals(externalStorageState)) {
            readable = true;
            writable = false;
        } else {
            writable = false;
            readable = false;
        }
        // Listeners run synchronously on the caller's thread, after all three flags are updated.
        externalStorageActive = writable;
        LinkedList<StorageListener> linkedList = LISTENERS;
        if (linkedList != null && linkedList.size() > 0) {
            Iterator<StorageListener> it = linkedList.iterator();
            while (it.hasNext()) {
                it.next().onStorageChanged();
            }
        }
    }

    /**
     * Returns the listener it was given, to hand back to removeListener later. A listener added
     * twice is called twice, and each removal drops one entry.
     */
    public static StorageListener addListener(StorageListener listener) {
        LISTENERS.add(listener);
        return listener;
    }

    public static void removeListener(StorageListener listener) {
        LISTENERS.remove(listener);
    }
}
