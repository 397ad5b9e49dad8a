package feeds;

import java.util.List;

import app.article.Article;

/** One page of a collection's article feed. */
public final class FeedPage {
    public final List<Article> articles;

    public FeedPage(List<Article> articles) {
        this.articles = articles;
    }
}
