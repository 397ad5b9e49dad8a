/*
 * Acts as a SAX start-element listener that builds one object from each element's attributes and
 * stores it in a target fixed at construction. The mode chooses between appending a PlasticBagAd,
 * a BundleProduct or a CaptionLabel to a list, or setting the next-article link on the article
 * held by an ArticleElementBuilder.
 */
package app.feed;

import android.sax.StartElementListener;

import ads.PlasticBagAd;
import app.article.Article;
import app.article.ArticleLink;
import app.article.CaptionLabel;
import com.evsanor.pressreader.android.core.purchase.BundleProduct;
import article.feed.ArticleElementBuilder;
import app.util.DateFormats;

import java.util.List;
import java.util.UUID;

import org.xml.sax.Attributes;

public final class ElementCollector implements StartElementListener {

    public final int collectorType;

    /**
     * A List in modes 0 to 2 and an ArticleElementBuilder otherwise. The cast happens on every
     * event.
     */
    public final Object target;

    public ElementCollector(Object target, int type) {
        this.collectorType = type;
        this.target = target;
    }

    @Override
    public final void start(Attributes attributes) {
        switch (collectorType) {
            case 0:
                final List accounts = (List)target;
                accounts.add(new PlasticBagAd(attributes));
                break;

            case 1:
                final List list = (List)target;
                // Pairs the parsed issue-date-to value with its type attribute, which the product
                // holds as its date limit.
                BundleProduct.IssueDateLimit rule = new BundleProduct.IssueDateLimit(
                        DateFormats.parse(attributes.getValue("issue-date-to"), 10, 1),
                        attributes.getValue("issue-date-to-type"));

                // The id must be a decimal integer, or parseInt throws. The three flags are true
                // only when the attribute is exactly "1", so a missing attribute or any other text
                // gives false.
                BundleProduct bundleProduct = new BundleProduct(
                        Integer.parseInt(attributes.getValue("id")),
                        attributes.getValue("product-name"),
                        "1".equals(attributes.getValue("is-subscription")),
                        "1".equals(attributes.getValue("non-consumable")),
                        "1".equals(attributes.getValue("is-renewable")),
                        attributes.getValue("price"),
                        rule);
                list.add(bundleProduct);
                break;

            case 2:
                final List captions = (List)target;
                // Each caption starts with text only. AdLayoutListener in caption mode later adds
                // line rectangles to the last caption in the list.
                captions.add(new CaptionLabel(attributes.getValue("text")));
                break;

            default:
                final ArticleElementBuilder builder = (ArticleElementBuilder)target;
                Article article = builder.article;
                // AID must be a well-formed UUID. UUID.fromString throws IllegalArgumentException
                // on bad text, and a null value also throws.
                article.nextLink = new ArticleLink(article, UUID.fromString(attributes.getValue("AID")));
                break;
        }
    }
}
