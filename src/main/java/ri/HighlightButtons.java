package ri;

/** Which buttons the highlight popup offers. */
public final class HighlightButtons {
    public boolean fullEnabled;
    public boolean externalEnabled;
    public boolean highlightEnabled = true;
    public boolean listenEnabled;
    public boolean bookmarkEnabled;
    public boolean saveToScrapbookEnabled;
}
