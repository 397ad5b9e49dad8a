package app.content;

/** Maps feed content to items. */
public final class ContentMapper {
}
