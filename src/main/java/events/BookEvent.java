package events;

import app.article.Article;

/** An event about one article of a book or issue; listeners match it by the article instance. */
public final class BookEvent {
    public final Article article;

    public BookEvent(Article article) {
        this.article = article;
    }
}
