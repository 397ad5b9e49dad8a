package cj;

import app.article.Article;

/** The reading flow moved to an article. */
public final class FlowEvent {
    public final Article article;

    public FlowEvent(Article article) {
        this.article = article;
    }
}
