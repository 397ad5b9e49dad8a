package content;

/** The content the app has loaded. */
public final class ContentRepository {
}
