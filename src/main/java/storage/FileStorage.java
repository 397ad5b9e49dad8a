package storage;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Files kept on disk; their text is UTF-8. */
public final class FileStorage {
    public static final Charset CHARSET = StandardCharsets.UTF_8;
}
