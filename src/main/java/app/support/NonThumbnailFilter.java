/*
 * Accepts every regular file, so the only entry rejected is a non-file named exactly "thumbnail".
 */
package app.support;

import java.io.File;
import java.io.FileFilter;

public final class NonThumbnailFilter implements FileFilter {
    public static final NonThumbnailFilter INSTANCE = new NonThumbnailFilter();

    @Override
    public final boolean accept(File file) {
        return file.isFile() || !file.getName().equals("thumbnail");
    }
}
