package helpers;

import java.util.ArrayList;
import java.util.List;

import app.account.Resource;
import app.account.UserAccount;
import app.article.Article2;
import app.di4.AppContainer;
import app.documents.PdfDocumentProvider;
import app.subscription.SubscriptionItem;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.bundles.Bundle;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/** Image sources for an article's pages, and whether the user's bundles cover it. */
public final class ArticleHelpers {
    /** The page image's address (online and offline pages name their image the same way). */
    public static String getImageSource(PdfDocumentProvider provider, Article2 page) {
        return page.getSource();
    }

    /** The page image asked for at width pixels. */
    public static String getScaledImageSource(PdfDocumentProvider provider, Article2 page, int width) {
        String url = getImageSource(provider, page);
        return url == null ? null : url + (url.contains("?") ? "&" : "?") + "width=" + width;
    }

    /**
     * An available bundle that the current account holds (an active item of its plan, as
     * BundleUpdateConsumer kind 0 keeps them; a guest holds none) and that covers all of the cids
     * (allCids) or any one of them.
     */
    public static boolean hasMatchingBundle(List<Bundle> bundles, List<String> cids, boolean allCids) {
        if (bundles == null || cids == null) {
            return false;
        }
        Service service = AppContainer.getInstance().getServiceHolder().getCurrentService();
        BehaviorSubject<Resource<UserAccount>> books = service == null ? null : AppContainer.getInstance().userSession.getSubject(service);
        UserAccount account = books == null || books.getValue() == null ? null : books.getValue().getData();
        List<String> held = new ArrayList<>();
        if (account != null && account.hasActivePlan()) {
            for (SubscriptionItem item : account.getActiveItems()) {
                held.add(item.id);
            }
        }
        for (Bundle bundle : bundles) {
            if (!bundle.isAvailable() || !held.contains(bundle.getBundleId())) {
                continue;
            }
            if (allCids ? bundle.containsCids(cids.toArray(new String[0])) : containsAny(bundle, cids)) {
                return true;
            }
        }
        return false;
    }

    private static boolean containsAny(Bundle bundle, List<String> cids) {
        for (String cid : cids) {
            if (bundle.containsCids(cid)) {
                return true;
            }
        }
        return false;
    }
}
