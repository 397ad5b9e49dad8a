package app.content;

/** Orders feed content. */
public final class ContentSorter {
}
