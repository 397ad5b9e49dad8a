package sources;

/** Where the radio's articles come from: an issue, the home feed, or one article. */
public enum SourceType { ISSUE, HOME_FEED, SINGLE_ARTICLE }
