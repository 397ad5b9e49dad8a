package app.story;

import app.article.Article;

/** A story of the feed: the article whose text it shows. */
public final class Story {
    public final Article content;

    public Story(Article content) {
        this.content = content;
    }
}
