package events;

import app.article.Article;

/** Posted when an article of a collection changed; its list item is shown again. */
public final class CollectionChange {
    public final Article collection;

    public CollectionChange(Article collection) {
        this.collection = collection;
    }
}
