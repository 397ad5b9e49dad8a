package app.service;

import app.billing.ProductStatus;
import app.purchase.UserBundleProduct;
import app.util.AppUtils;
import com.evsanor.pressreader.android.core.catalog.Newspaper;
import com.evsanor.pressreader.android.core.catalog.bundles.Bundle;

import java.util.Collections;
import java.util.List;

/** Whether the user's purchased titles give access to a publication. */
public final class TitleAccess {
    /** Some title (active, when strict) holds one of cids, itself or through its bundle in bundles (may be null). */
    public static boolean containsActiveCid(List<UserBundleProduct> titles, List<String> cids, boolean strict, List<Bundle> bundles) {
        for (UserBundleProduct title : titles) {
            if (strict && title.status != ProductStatus.ACTIVE) continue;
            for (Newspaper newspaper : title.bundleItems) {
                if (cids.contains(newspaper.cid)) return true;
            }
            if (bundles == null || title.bundleProduct == null) continue;
            for (Bundle bundle : bundles) {
                if (String.valueOf(title.bundleProduct.bundleId).equals(bundle.id)
                        && AppUtils.hasAvailableBundle(Collections.singletonList(bundle), cids, strict)) return true;
            }
        }
        return false;
    }
}
