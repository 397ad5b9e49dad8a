package feed;

import app.article.Article;

/** One article of a feed with the parts of its preview to show (layout: IMAGE and/or SUMMARY). */
public final class Story implements ListItem {
    public static final int IMAGE = 1;
    public static final int SUMMARY = 2;

    public final Article article;
    public final int layout;

    public Story(Article article, int layout) {
        this.article = article;
        this.layout = layout;
    }
}
