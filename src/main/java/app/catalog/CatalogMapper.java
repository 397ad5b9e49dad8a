package app.catalog;

import app.account.UserAccount;
import app.issues.CatalogLoader;
import app.subscription.SubscriptionItem;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.Catalog;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.core.catalog.bundles.Bundle;
import java.util.ArrayList;
import java.util.List;

/** After the service's status step (kind 2, the catalog load of a CatalogLoader): the empty list it gives an account with no plan, else the catalog titles of the account's bundles (as get-bundles lists them), loaded when not yet loaded, newest first. */
public final class CatalogMapper implements cn.h_2 {
    public final Service service;

    public CatalogMapper(Service service, CatalogLoader owner, int kind) {
        this.service = service;
    }

    @Override
    public final Object apply(Object loaded) {
        if (loaded instanceof java.util.List) return zm.u_2.s(loaded);
        return zm.u_2.r(() -> {
            Catalog catalog = CatalogCache.of(service, false);
            catalog.load();
            UserAccount account = service.userAccount != null ? service.userAccount : app.feed.SubscriptionStatus.getSubscriptionStatus(service);
            List<String> cids = new ArrayList<>();
            for (Bundle bundle : new app.bundles.BundleListCallable(service, 0).call()) {
                for (SubscriptionItem item : account.items) {
                    if (bundle.id != null && bundle.id.equals(item.id)) cids.addAll(bundle.getNewspaperCids());
                }
            }
            // A bundle of all titles ("all") holds the whole catalog; no bundle of the account, no title.
            if (cids.isEmpty()) return new ArrayList<com.evsanor.pressreader.android.core.catalog.Newspaper>();
            NewspaperFilter filter = new NewspaperFilter(NewspaperFilter.Mode.All, "", NewspaperFilter.Sort.Date);
            if (!cids.contains("all")) filter.cids = cids;
            return catalog.query(filter, null);
        });
    }
}
