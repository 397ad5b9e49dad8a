package com.evsanor.pressreader.android.reading.simple;

import app.article.Article2;

/** The images of articles in a list; a click on one opens the gallery. */
public final class ArticleImages {
    public interface ImageClickListener {
        void showArticleGallery(Article2 article);
    }
}
