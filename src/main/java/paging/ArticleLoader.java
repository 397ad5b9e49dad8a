package paging;

import app.article.Article;

/** Loads the articles of a page; an article that fails to parse is replaced by a stub. */
public final class ArticleLoader {
    public final Repository repository = new Repository();

    public static final class Repository {
        /** An article known by its id only (as the parser stores "ArticleId"). */
        public Article createStub(String articleId) {
            Article article = new Article();
            article.displayName = articleId;
            return article;
        }
    }
}
