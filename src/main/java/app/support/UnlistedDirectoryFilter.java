/*
 * FileFilter used to pick out long-named directories not referenced by any listed issue directory.
 */
package app.support;

import java.io.File;
import java.io.FileFilter;
import java.util.Iterator;
import java.util.List;

/**
 * Accepts directories with names longer than 20 characters that are not in the given list.
 */
public final class UnlistedDirectoryFilter implements FileFilter {
    public final List excludedDirs;

    public UnlistedDirectoryFilter(List list) {
        this.excludedDirs = list;
    }

    @Override
    public final boolean accept(File file) {
        List list = this.excludedDirs;
        if (file.getName().length() <= 20 || !file.isDirectory()) {
            return false;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            // Absolute paths are compared ignoring case, so a listed path differing only in letter
            // case still excludes the directory. Elements must be Files, or the cast throws
            // ClassCastException.
            if (((File) it.next()).getAbsolutePath().equalsIgnoreCase(file.getAbsolutePath())) {
                return false;
            }
        }
        return true;
    }
}
