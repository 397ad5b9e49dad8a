package ti;

import yc.ArticleDatabase;

/** Keeps a collection's articles in the article database for offline reading. */
public class ArticleSaver {
    public final ArticleDatabase database;
    public final String collectionId;
    /** Set once the saved list has been read back. */
    public boolean ready;

    public ArticleSaver(ArticleDatabase database, String collectionId) {
        this.database = database;
        this.collectionId = collectionId;
    }
}
