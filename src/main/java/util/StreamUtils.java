package util;

import java.io.Closeable;
import java.io.IOException;

/** Stream helpers. */
public final class StreamUtils {
    /** Closes the stream if there is one, ignoring a failure to close. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
                // Nothing useful is left to do with a stream that fails to close.
            }
        }
    }
}
