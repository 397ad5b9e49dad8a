package bookreader;

/** Opens a book in the reader; the callback applies the open state (preview or full). */
public final class BookOpener {
    public interface OpenCallback {
        void applyStateChange(boolean preview);
    }
}
