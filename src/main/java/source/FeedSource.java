package source;

import java.util.ArrayList;
import java.util.List;

import app.article.Article;

/** A feed's loaded articles; the reader pages through the same list. */
public class FeedSource implements ArticleSource {
    public final List<Article> articles = new ArrayList<>();

    @Override
    public List<Article> getArticles() {
        return articles;
    }
}
