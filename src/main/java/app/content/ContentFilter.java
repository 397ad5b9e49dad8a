package app.content;

/** Filters feed content. */
public final class ContentFilter {
}
