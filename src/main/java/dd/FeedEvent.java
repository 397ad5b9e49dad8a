package dd;

/** A change of the feed, handed to the screen's live data. */
public final class FeedEvent {
}
