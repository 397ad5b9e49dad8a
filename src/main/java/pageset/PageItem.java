package pageset;

/** One page of a page set: which issue page it is and how big, with the issue's label. */
public final class PageItem {
    public String issueId;
    public int pageNumber;
    public String dateKey;
    public int revision;
    public String regionKey;
    public int originalWidth;
    public int originalHeight;
    /** Width to show the page at, in pixels. */
    public int width;
    public String issueTitle;
    public String issueDateText;

    public int getOriginalHeight() {
        return originalHeight;
    }
}
