package app.reading;

/** Which web page a web viewer shows: a screen's page, or the page before the first / after the last issue page. */
public enum PageType {
    NONE, HOME, EXPLORE, LIBRARY, ORDER, PAGE_0, PAGE_N1;

    /** The page type's name in file names (its web content cache file). */
    public final String value = name().toLowerCase(java.util.Locale.ROOT);
}
