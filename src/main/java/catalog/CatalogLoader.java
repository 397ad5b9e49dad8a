package catalog;

import app.account.Resource;
import app.config.AppConfiguration;
import app.di4.AppContainer;
import app.purchase.UserBundleProduct;
import com.evsanor.pressreader.android.core.catalog.Newspaper;
import java.util.ArrayList;
import java.util.List;
import trial.EligibilityLoader;

/**
 * Loads what an issue's catalog page shows beside its contents (IssueRestrictionMapper's default kind):
 * the service's offers and, with extras and the catalog on, the titles of the user's bundles by CID.
 */
public final class CatalogLoader {
    public final AppConfiguration config;
    public final boolean extrasEnabled;
    public final EligibilityLoader.OffersLoader source;
    public final yc.CatalogRepository repository;

    public CatalogLoader(AppConfiguration config, boolean extrasEnabled, EligibilityLoader.OffersLoader source, yc.CatalogRepository repository) {
        this.config = config;
        this.extrasEnabled = extrasEnabled;
        this.source = source;
        this.repository = repository;
    }

    /** The user's bundles as the subscription manager last loaded them. */
    public Subscriptions subscriptions() {
        Resource<List<UserBundleProduct>> state = AppContainer.getInstance().getSubscriptionManager().titlesState.s();
        return new Subscriptions(state == null || state.getData() == null ? new ArrayList<>() : state.getData());
    }

    public static final class Subscriptions {
        public final List<UserBundleProduct> products;

        public Subscriptions(List<UserBundleProduct> products) {
            this.products = products;
        }

        /** The CIDs of the titles the bundles include. */
        public List<String> getIds() {
            List<String> ids = new ArrayList<>();
            for (UserBundleProduct product : products) {
                for (Newspaper title : product.bundleItems) ids.add(title.cid);
            }
            return ids;
        }
    }
}
