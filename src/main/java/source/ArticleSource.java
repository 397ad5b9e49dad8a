package source;

import java.util.List;

import app.article.Article;

/** The articles a feed list shows, in order. */
public interface ArticleSource {
    List<Article> getArticles();
}
