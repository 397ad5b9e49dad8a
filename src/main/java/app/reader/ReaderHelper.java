package app.reader;

/** Helps the reader open issues. */
public final class ReaderHelper {
}
