package article.feed;

import android.sax.Element;

import java.util.ArrayList;

import app.article.Article;
import app.article.Article2;
import app.article.CrossLinkRectListener;
import app.article.Page;
import app.article.PageBuilder;
import app.article.TextBlock;
import app.article.TextEndListener;
import app.auth.ListenerAdapter;
import app.feed.ElementCollector;
import app.welrizo.BodyTextListener;
import app.welrizo.RectTextListener;

public final class ArticleElementBuilder {
    /**
     * Stays null until the first article element ends; the end listener then creates it and
     * appends each finished article.
     */
    public ArrayList articles = null;
    /**
     * The article being parsed; the start listener replaces it at each article start.
     */
    public Article article;
    /**
     * The page that the next articles belong to; the start listener reads it for endPage and the
     * home feed section, so it must be non-null by then.
     */
    public Page page;

    public ArticleElementBuilder(PageBuilder bundle, Element element) {
        TextBlock.TextParser titleHolder = new TextBlock.TextParser(element.getChild("title"));
        TextBlock.TextParser subtitleHolder = new TextBlock.TextParser(element.getChild("subtitle"));
        TextBlock.TextParser copyrightHolder = new TextBlock.TextParser(element.getChild("copyright"));
        TextBlock.TextParser bylineHolder = new TextBlock.TextParser(element.getChild("byline"));
        TextBlock.TextParser subsectionHolder = new TextBlock.TextParser(element.getChild("subsection"));
        TextBlock.TextParser annotationHolder = new TextBlock.TextParser(element.getChild("annotation"));
        Article2.ArticleParser imageHolder = new Article2.ArticleParser(element.getChild("image"));
        element.setStartElementListener(new ArticleStartListener(this, bundle, imageHolder));
        element.getChild("text").setStartElementListener(new MultiStartListener(this, 0));
        element.getChild("rect").setEndTextElementListener(new BodyTextListener(this, 3));
        Element toArticleElement = element.getChild("toCrossLinkArticle");
        toArticleElement.setStartElementListener(new ElementCollector(this, 3));
        toArticleElement.getChild("rect").setEndTextElementListener(new RectTextListener(this, 3));
        Element fromArticleElement = element.getChild("fromCrossLinkArticle");
        fromArticleElement.setStartElementListener(new AttributeStartListener(this, 0));
        fromArticleElement.getChild("rect").setEndTextElementListener(new CrossLinkRectListener(this, 2));
        Element toPageElement = element.getChild("toCrossLinkPage");
        toPageElement.setStartElementListener(new ListenerAdapter(this, 2));
        toPageElement.getChild("rect").setEndTextElementListener(new TextEndListener(this, 1));
        element.setEndElementListener(new ArticleEndListener(this, titleHolder, subtitleHolder, copyrightHolder, bylineHolder, subsectionHolder, annotationHolder, imageHolder, bundle));
    }
}
