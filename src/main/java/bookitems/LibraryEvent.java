package bookitems;

/** Events about the user's library of books. */
public abstract class LibraryEvent {
    /** The library's books changed, so its lists reload. */
    public static final class Refresh extends LibraryEvent {
    }
}
