package app.content;

/** Where feed content comes from. */
public final class ContentSource {
}
