package content;

/** The article preview's content loader; the preview only holds it (no member is called yet). */
public final class ArticleContentLoader {
}
