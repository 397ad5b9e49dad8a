/*
 * Starts a new Article each time an article element opens. It seeds the article from the element's
 * attributes, the builder's current page and the page builder's current issue. It registers the
 * article in the page builder's articlesById under its AID and points the shared image holder at
 * it, so the images and the end listener that follow work on this article.
 */
package article.feed;

import android.sax.StartElementListener;

import com.evsanor.pressreader.android.reading.nativeflow.model.HomeFeedSection;

import java.text.NumberFormat;
import java.util.Locale;

import app.article.Article;
import app.article.Article2;
import app.article.PageBuilder;
import app.logging.Logger;

import org.xml.sax.Attributes;

public final class ArticleStartListener implements StartElementListener {
    public final ArticleElementBuilder builder;
    public final PageBuilder bundle;
    public final Article2.ArticleParser imageHolder;

    public ArticleStartListener(ArticleElementBuilder builder, PageBuilder bundle, Article2.ArticleParser imageHolder) {
        this.builder = builder;
        this.bundle = bundle;
        this.imageHolder = imageHolder;
    }

    @Override // android.sax.StartElementListener
    public final void start(Attributes attrs) {
        ArticleElementBuilder articleElementBuilder = this.builder;
        PageBuilder pageBuilder = this.bundle;
        Article2.ArticleParser imageParser = this.imageHolder;
        articleElementBuilder.article = new Article();
        articleElementBuilder.article.issueLayout = pageBuilder;
        // endPage and the home feed section both come from builder.page, which must be set before
        // this element starts.
        articleElementBuilder.article.endPage = articleElementBuilder.page;
        articleElementBuilder.article.label = attrs.getValue("AID");
        articleElementBuilder.article.name = attrs.getValue("region-id");
        articleElementBuilder.article.displayName = attrs.getValue("article-key");
        articleElementBuilder.article.issue = pageBuilder.getCurrent().getIssue();
        articleElementBuilder.article.setHomeFeedSection(new HomeFeedSection(articleElementBuilder.page.section));
        String rate = attrs.getValue("article-rate");
        if (rate != null) {
            if (rate.length() > 0) {
                try {
                    // article-rate is parsed with the Canadian number format, so 4.5 gives 4.5;
                    // unparsable text is logged and aspectRatio keeps its default.
                    articleElementBuilder.article.aspectRatio = NumberFormat.getInstance(Locale.CANADA).parse(rate).doubleValue();
                } catch (Exception e) {
                    Logger.logException(e);
                }
            }
        }
        Article article = articleElementBuilder.article;
        // With no AID attribute the label is null, and the article is stored under the key "null".
        pageBuilder.articlesById.put(String.valueOf(article.label), article);
        imageParser.issue = articleElementBuilder.article;
    }
}
