package bl;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/** Key codes handed to the reader in a file (name=value lines); a later load adds to and replaces earlier ones. */
public final class KeyCodes {
    public static final Properties codes = new Properties();

    public static void load(File file) {
        try (InputStream in = new FileInputStream(file)) {
            codes.load(in);
        } catch (IOException e) {
            dt.a_2.a(e);
        }
    }
}
