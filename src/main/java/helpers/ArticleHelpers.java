package helpers;

import java.util.List;

import app.article.Article2;
import app.documents.PdfDocumentProvider;
import com.evsanor.pressreader.android.core.catalog.bundles.Bundle;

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

    /** An available bundle that covers all of the cids (allCids) or any one of them. */
    public static boolean hasMatchingBundle(List<Bundle> bundles, List<String> cids, boolean allCids) {
        if (bundles == null || cids == null) {
            return false;
        }
        for (Bundle bundle : bundles) {
            if (!bundle.isAvailable()) {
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
