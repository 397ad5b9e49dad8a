package app.reading;

import app.article.Article;

import java.util.LinkedList;
import java.util.Objects;

/** The articles the reader opened in full, most recent first, at most LIMIT of them. */
public final class ReadingHistory {
    static final int LIMIT = 100;
    final LinkedList<Article> articles = new LinkedList<>();

    public synchronized void add(Article article) {
        articles.removeIf(a -> Objects.equals(a.articleId, article.articleId));
        articles.addFirst(article);
        if (articles.size() > LIMIT) {
            articles.removeLast();
        }
    }
}
