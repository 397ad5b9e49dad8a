package files;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * File helpers for the app's storage.
 */
public final class FileReader {
    /** Deletes a file, or a directory with everything under it; a missing path does nothing. */
    public static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    /** Deletes one file, never a directory. */
    public static void deleteFile(File file) {
        if (file.isFile()) {
            file.delete();
        }
    }

    /** Moves from to to, across storages too; replace lets it overwrite an existing target. */
    public static void move(File from, File to, boolean replace) throws IOException {
        if (replace) {
            Files.move(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } else {
            Files.move(from.toPath(), to.toPath());
        }
    }

    /** Reads a text stream to its end, then closes it. */
    public static StringBuilder readText(java.io.InputStream in) throws IOException {
        StringBuilder text = new StringBuilder();
        try (java.io.Reader reader = new java.io.InputStreamReader(in, java.nio.charset.StandardCharsets.UTF_8)) {
            char[] buffer = new char[8192];
            for (int n; (n = reader.read(buffer)) != -1; ) {
                text.append(buffer, 0, n);
            }
        }
        return text;
    }

    /** Writes the text to the file (UTF-8), replacing what it held. */
    public static void writeText(String text, File file) throws IOException {
        Files.write(file.toPath(), text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    public static StringBuilder readStream(InputStream in) throws IOException {
        return readText(in);
    }

    /** Unpacks the named entries of a zip archive into dir; stops when the load is cancelled. */
    public static void extractEntries(File archive, File dir, List<String> names, hn.c_2.a_2 load) throws IOException {
        try (ZipFile zip = new ZipFile(archive)) {
            for (String name : names) {
                if (load.isDisposed()) return;
                ZipEntry entry = zip.getEntry(name);
                if (entry == null) continue;
                File target = new File(dir, name);
                try (InputStream in = zip.getInputStream(entry)) {
                    Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) closeable.close();
        } catch (IOException ignored) {
        }
    }
}
