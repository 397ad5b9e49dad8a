package app.library;

/** Manages the issues of the user's library. */
public class LibraryManager {
}
