package app.events;

import app.article.Article;

/** Posted when an article's state changed (for example after a failed update), so its views refresh. */
public final class ArticleChangedEvent {
    public final Article article;

    public ArticleChangedEvent(Article article) {
        this.article = article;
    }
}
