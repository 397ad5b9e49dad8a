package com.evsanor.pressreader.android.reading.simple;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.article.Article;
import app.article.Article2;
import app.documents.PdfDocumentProvider;

/** The layout an article is shown in: the article, its current page image and the PDF source (null when online). */
public abstract class ArticleLayoutBase extends FrameLayout {
    public Article article;
    public Article2 currentPage;
    public PdfDocumentProvider documentProvider;
    /** The key the article was opened with. */
    public String articleKey;

    public ArticleLayoutBase(Context context, AttributeSet set) {
        super(context, set);
    }
}
