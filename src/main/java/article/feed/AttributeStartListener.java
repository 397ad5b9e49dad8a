/*
 * Reads attributes on element start for one of three targets chosen by kind. Kind 0 sets a
 * previous-article link on the builder's current article, 1 adds a newspaper bundle entry, and any
 * other value names a BooleanFlag. The target passed to the constructor must match the kind, since
 * each branch casts it.
 */
package article.feed;

import android.sax.StartElementListener;

import com.evsanor.pressreader.android.core.catalog.bundles.Bundle;
import com.evsanor.pressreader.android.core.catalog.bundles.NewspaperBundleInfo;

import app.account.BooleanFlag;
import app.article.Article;
import app.article.ArticleLink;
import app.feed.ServiceHelper;
import app.refs.BundleHolder;

import java.util.ArrayList;
import java.util.UUID;

import org.xml.sax.Attributes;

public final class AttributeStartListener implements StartElementListener {
    public final int kind;
    public final Object target;

    @Override // android.sax.StartElementListener
    public final void start(Attributes attributes) {
        switch (this.kind) {
            case 0:
                Article article = ((ArticleElementBuilder) this.target).article;
                // AID must be a UUID string; UUID.fromString throws on anything else.
                article.previousLink = new ArticleLink(article, UUID.fromString(attributes.getValue("AID")));
                return;
            case 1:
                BundleHolder bundleHolder = (BundleHolder) this.target;
                NewspaperBundleInfo parsed = new NewspaperBundleInfo(attributes);
                // An excluded entry, a null bundle or a bundle without a newspaperInfos list each
                // cause the parsed entry to be dropped without notice.
                if (!parsed.excluded) {
                    Bundle bundle = (Bundle) bundleHolder.bundle;
                    if (bundle != null) {
                        ArrayList arrayList = bundle.newspaperInfos;
                        if (arrayList != null) {
                            arrayList.add(parsed);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                BooleanFlag booleanFlag = (BooleanFlag) this.target;
                ServiceHelper helper = ServiceHelper.INSTANCE;
                // name is overwritten on each start, so the last element read wins.
                booleanFlag.name = attributes.getValue("name");
                return;
        }
    }

    public AttributeStartListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
