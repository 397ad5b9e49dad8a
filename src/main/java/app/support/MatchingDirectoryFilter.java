/*
 * FileFilter used to select long-named directories by substring.
 */
package app.support;

import java.io.File;
import java.io.FileFilter;
import java.util.Iterator;
import java.util.List;

/**
 * Accepts directories with names longer than 20 characters that contain one of the given strings.
 */
public final class MatchingDirectoryFilter implements FileFilter {
    public final List nameParts;

    public MatchingDirectoryFilter(List list) {
        this.nameParts = list;
    }

    @Override
    public final boolean accept(File file) {
        List list = this.nameParts;
        if (file.getName().length() <= 20 || !file.isDirectory()) {
            return false;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            // The check is a plain substring match anywhere in the name. Elements must be Strings,
            // or the cast throws ClassCastException.
            if (file.getName().contains((String) it.next())) {
                return true;
            }
        }
        return false;
    }
}
