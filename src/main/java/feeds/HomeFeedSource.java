package feeds;

/** The home feed as a radio source. */
public class HomeFeedSource extends FeedSource {
}
