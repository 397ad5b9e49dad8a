/*
 * Finishes one parsed article when its XML element closes. It moves the text each child parser
 * collected onto the builder's current article and clears every parser so the next article element
 * starts empty. It then fills in defaults and appends the article to the builder's list. The
 * parsers and the image holder are the same instances the builder gave its start listener, so they
 * carry state from start to end.
 */
package article.feed;

import android.sax.EndElementListener;

import java.util.ArrayList;

import app.article.Article2;
import app.article.PageBuilder;
import app.article.TextBlock;

public final class ArticleEndListener implements EndElementListener {
    public final TextBlock.TextParser annotationHolder;
    public final ArticleElementBuilder builder;
    public final TextBlock.TextParser bylineHolder;
    public final TextBlock.TextParser copyrightHolder;
    public final Article2.ArticleParser imageHolder;
    public final PageBuilder session;
    public final TextBlock.TextParser subsectionHolder;
    public final TextBlock.TextParser subtitleHolder;
    public final TextBlock.TextParser titleHolder;

    public ArticleEndListener(ArticleElementBuilder builder, TextBlock.TextParser titleHolder, TextBlock.TextParser subtitleHolder, TextBlock.TextParser copyrightHolder, TextBlock.TextParser bylineHolder, TextBlock.TextParser subsectionHolder, TextBlock.TextParser annotationHolder, Article2.ArticleParser imageHolder, PageBuilder session) {
        this.builder = builder;
        this.titleHolder = titleHolder;
        this.subtitleHolder = subtitleHolder;
        this.copyrightHolder = copyrightHolder;
        this.bylineHolder = bylineHolder;
        this.subsectionHolder = subsectionHolder;
        this.annotationHolder = annotationHolder;
        this.imageHolder = imageHolder;
        this.session = session;
    }

    @Override // android.sax.EndElementListener
    public final void end() {
        ArticleElementBuilder articleElementBuilder = this.builder;
        TextBlock.TextParser titleParser = this.titleHolder;
        TextBlock.TextParser subtitleParser = this.subtitleHolder;
        TextBlock.TextParser copyrightParser = this.copyrightHolder;
        TextBlock.TextParser bylineParser = this.bylineHolder;
        TextBlock.TextParser subsectionParser = this.subsectionHolder;
        TextBlock.TextParser annotationParser = this.annotationHolder;
        Article2.ArticleParser imageParser = this.imageHolder;
        PageBuilder pageBuilder = this.session;
        // Each field is taken and then its parser's block is set to null; without the reset, a
        // following article that lacks, say, a subtitle would inherit the previous one's.
        articleElementBuilder.article.title = titleParser.getBlock();
        titleParser.block = null;
        articleElementBuilder.article.captionText = subtitleParser.getBlock();
        subtitleParser.block = null;
        articleElementBuilder.article.pageTitleText = copyrightParser.getBlock();
        copyrightParser.block = null;
        articleElementBuilder.article.bodyText = bylineParser.getBlock();
        bylineParser.block = null;
        // The subsection text is read but not stored on the article.
        subsectionParser.getBlock();
        subsectionParser.block = null;
        articleElementBuilder.article.headlineText = annotationParser.getBlock();
        annotationParser.block = null;
        // The images collected for this article are handed over and the holder is cleared so the
        // next article does not share them.
        articleElementBuilder.article.images = imageParser.articles;
        imageParser.articles = null;
        if (articleElementBuilder.articles == null) {
            articleElementBuilder.articles = new ArrayList();
        }
        // A missing title element is replaced by an empty TextBlock, so title is non-null once end
        // has run.
        if (articleElementBuilder.article.title == null) {
            articleElementBuilder.article.title = new TextBlock();
        }
        // The page builder's current page is initialized on demand, and then the same page object
        // is stored as both headline and summary.
        if (pageBuilder.getCurrent().page == null) {
            pageBuilder.getCurrent().init();
        }
        articleElementBuilder.article.headline = pageBuilder.getCurrent().page;
        articleElementBuilder.article.summary = pageBuilder.getCurrent().page;
        articleElementBuilder.articles.add(articleElementBuilder.article);
    }
}
