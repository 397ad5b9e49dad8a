package app.newspaper.open;

/** Opens books; BookLoadConsumer type 1 shows why a book could not be opened. */
public final class OpenBookHelper {
}
