package app.article;

import android.sax.EndTextElementListener;

import article.feed.ArticleElementBuilder;

/** Sets the frame of the builder's article's link from the previous article; an unparseable rect keeps the old one. */
public final class CrossLinkRectListener implements EndTextElementListener {
    public final ArticleElementBuilder builder;

    public CrossLinkRectListener(ArticleElementBuilder builder, int kind) {
        this.builder = builder;
    }

    @Override
    public void end(String body) {
        PageSize size = PageSize.parse(body);
        if (size != null) {
            builder.article.previousLink.bounds = size;
        }
    }
}
