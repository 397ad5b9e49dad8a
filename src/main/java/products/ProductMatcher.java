/*
 * Decides access by scanning the user's products in order and returning true at the first active
 * one that either lists a wanted cid among its titles or names a bundle whose check passes.
 */
package products;

import java.util.List;

import app.billing.ProductStatus;
import app.purchase.UserBundleProduct;
import com.evsanor.pressreader.android.core.catalog.Newspaper;
import com.evsanor.pressreader.android.core.catalog.bundles.Bundle;
import helpers.ArticleHelpers;

/** Whether the user's active products give access to the cids: by a title in the product, or by a bundle of the same id. */
public final class ProductMatcher {
    public static boolean hasMatchingProduct(List<UserBundleProduct> products, List<String> cids, boolean allCids, List<Bundle> bundles) {
        // Null products or cids give false without any scan.
        if (products == null || cids == null) {
            return false;
        }
        for (UserBundleProduct product : products) {
            // Products in any status other than ACTIVE are skipped.
            if (product.status != ProductStatus.ACTIVE) {
                continue;
            }
            for (Newspaper newspaper : product.bundleItems) {
                if (cids.contains(newspaper.getCid())) {
                    return true;
                }
            }
            if (bundles != null && product.bundleProduct != null) {
                for (Bundle bundle : bundles) {
                    // Bundle ids are compared as strings, e.g. id 42 matches "42"; allCids is
                    // passed on to the bundle check unchanged.
                    if (String.valueOf(product.bundleProduct.bundleId).equals(bundle.getBundleId())
                            && ArticleHelpers.hasMatchingBundle(java.util.Collections.singletonList(bundle), cids, allCids)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
