/*
 * Reads the bundle through current at every item start, so each item attaches to whichever bundle
 * the parse holds at that moment.
 */
package app.article;

import android.sax.StartElementListener;

import app.catalog.CatalogCache;
import app.purchase.UserBundleProduct;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.Newspaper;

import org.xml.sax.Attributes;

/** Start of a bundle item: adds the service's title with the item's cid to the current user bundle. */
public final class ItemStartDispatcher implements StartElementListener {
    public final mo.z_2<UserBundleProduct> current;
    public final Service service;

    public ItemStartDispatcher(mo.z_2<UserBundleProduct> current, Service service, int kind) {
        this.current = current;
        this.service = service;
    }

    @Override
    public void start(Attributes a) {
        UserBundleProduct bundle = current.a;
        // Items met before any bundle is set are skipped.
        if (bundle == null) return;
        Newspaper newspaper = CatalogCache.of(service, false).findNewspaper(service.name, a.getValue("cid"));
        // A cid the catalog cache cannot match adds nothing and leaves no trace.
        if (newspaper != null) {
            bundle.bundleItems.add(newspaper);
        }
    }
}
