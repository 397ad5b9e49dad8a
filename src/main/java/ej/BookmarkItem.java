package ej;

/** One bookmarked article of an issue, on its page. */
public final class BookmarkItem {
    public final String articleId;
    public final int page;

    public BookmarkItem(String articleId, int page) {
        this.articleId = articleId;
        this.page = page;
    }
}
