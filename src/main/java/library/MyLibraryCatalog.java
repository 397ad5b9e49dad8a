package library;

import app.account.StorageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/** The user's downloaded issues: their folders under the data folder's issues directory. */
public final class MyLibraryCatalog {
    private final ArrayList<File> items = new ArrayList<>();

    public synchronized ArrayList<File> getItems() {
        return new ArrayList<>(items);
    }

    /** Reads the issue folders again. */
    public synchronized void refresh() {
        items.clear();
        File[] dirs = new File(StorageUtils.getDataDir(false), "issues").listFiles(File::isDirectory);
        if (dirs != null) items.addAll(Arrays.asList(dirs));
    }
}
