package app.feed;

/** Summaries listed by the article search screen. */
public final class IssueSummary {
    /** A row of the summaries list. */
    public interface Item {
    }
}
