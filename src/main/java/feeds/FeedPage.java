package feeds;

/** One page of a collection's article feed. */
public final class FeedPage {
}
