package items

import com.evsanor.pressreader.android.core.GetIssuesResponse
import com.evsanor.pressreader.android.core.catalog.bundles.Bundle
import com.evsanor.pressreader.android.core.catalog.bundles.NewspaperBundleInfo
import com.evsanor.pressreader.android.iap.IapProduct
import com.evsanor.pressreader.android.publications.model.HubItem

/** A section of the bundle hub; T is what the section offers. */
sealed class BundleHubItem<T> {
    /** Bundles that cover every title, over the titles they hold. */
    class CompleteBundles(val bundles: List<Bundle>, val newspapers: List<HubItem.Newspaper>) : BundleHubItem<List<Bundle>>()

    /** A store product for the single issue in response; showAsLatest labels it as the latest issue. */
    class Iap(val product: IapProduct, val response: GetIssuesResponse?, val showAsLatest: Boolean) : BundleHubItem<IapProduct>()

    /** A single-issue offer of bundle for the issue described by info. */
    class Issue(val info: NewspaperBundleInfo, val bundle: Bundle, val showAsLatest: Boolean) : BundleHubItem<Bundle>()

    /** The offers for one title: each bundle with its info for that title, over the title's issues. */
    class Group(val offers: List<Pair<Bundle, NewspaperBundleInfo>>, val newspapers: List<HubItem.Newspaper>) : BundleHubItem<List<Pair<Bundle, NewspaperBundleInfo>>>()

    /** Bundles covering the same titles, over those titles. */
    class Bundles(val bundles: List<Bundle>, val newspapers: List<HubItem.Newspaper>) : BundleHubItem<List<Bundle>>()

    class Header : BundleHubItem<Unit>()

    class Footer : BundleHubItem<Unit>()
}
