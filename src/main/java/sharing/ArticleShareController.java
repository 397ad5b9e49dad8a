package sharing;

/** The article preview's share controller; the preview only holds it (sharing itself is me.ArticleNavigator). */
public final class ArticleShareController {
}
