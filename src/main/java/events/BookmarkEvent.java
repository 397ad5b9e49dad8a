package events;

/** An article (by its id) was bookmarked or its bookmark removed. */
public final class BookmarkEvent {
    public final String articleId;

    public BookmarkEvent(String articleId) {
        this.articleId = articleId;
    }
}
