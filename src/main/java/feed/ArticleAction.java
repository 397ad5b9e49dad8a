package feed;

/** An action picked for an article from a feed list, handed to ArticleListener.onArticleAction. */
public interface ArticleAction {
}
