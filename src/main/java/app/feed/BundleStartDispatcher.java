/*
 * A SAX start-element handler for a user bundle. It reads the element's attributes into a
 * BundleProduct, wraps it as a UserBundleProduct, appends it to the shared list and stores it in
 * current.
 */
package app.feed;

import android.sax.StartElementListener;

import app.billing.ProductStatus;
import app.purchase.UserBundleProduct;
import app.service.AppUtils;
import app.util.DateFormats;
import com.evsanor.pressreader.android.core.purchase.BundleProduct;

import java.util.List;

import org.xml.sax.Attributes;

/** Start of a user-bundle: adds the user's bundle to the list and makes it the one its items go to. */
public final class BundleStartDispatcher implements StartElementListener {
    public final List<UserBundleProduct> bundles;
    public final mo.z_2<UserBundleProduct> current;

    public BundleStartDispatcher(List<UserBundleProduct> bundles, mo.z_2<UserBundleProduct> current, int kind) {
        this.bundles = bundles;
        this.current = current;
    }

    @Override
    public void start(Attributes a) {
        // bundle-id must be a number, or Integer.parseInt throws and parsing stops. Each flag is
        // true only for the exact string "1", so "true" or a missing attribute reads as false.
        BundleProduct product = new BundleProduct(Integer.parseInt(a.getValue("bundle-id")), a.getValue("product-name"),
                "1".equals(a.getValue("is-subscription")), "1".equals(a.getValue("non-consumable")),
                "1".equals(a.getValue("is-renewable")), a.getValue("price"),
                new BundleProduct.IssueDateLimit(DateFormats.parse(a.getValue("issue-date-to"), 10, 1), a.getValue("issue-date-to-type")));
        // Status is always ACTIVE here, whatever the attributes say.
        UserBundleProduct bundle = new UserBundleProduct(DateFormats.parseInt(a.getValue("user-product-id"), 0), product, ProductStatus.ACTIVE);
        String finish = a.getValue("finish-date");
        // renewDate is set only when finish-date is present; otherwise it keeps the value
        // UserBundleProduct gives it.
        if (finish != null) {
            bundle.renewDate = AppUtils.parseDate(finish);
        }
        bundles.add(bundle);
        // current holds only the latest bundle; each later user-bundle element replaces it.
        current.a = bundle;
    }
}
