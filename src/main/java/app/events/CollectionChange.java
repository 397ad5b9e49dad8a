package app.events;

import app.article.Article;

/** An article of a collection changed (added, removed or updated). */
public final class CollectionChange {
    public final Article collection;

    public CollectionChange(Article collection) {
        this.collection = collection;
    }
}
