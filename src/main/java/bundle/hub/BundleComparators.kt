package bundle.hub

import com.evsanor.pressreader.android.core.catalog.bundles.Bundle
import com.evsanor.pressreader.android.core.catalog.bundles.NewspaperBundleInfo
import items.BundleHubItem

/** Cheapest bundle first. */
class BundleComparator : Comparator<Bundle> {
    override fun compare(a: Bundle, b: Bundle) = a.price().compareTo(b.price())
}

/** A title's offers: single issues before subscriptions, then the cheapest. */
class BundleInfoComparator : Comparator<Pair<Bundle, NewspaperBundleInfo>> {
    override fun compare(a: Pair<Bundle, NewspaperBundleInfo>, b: Pair<Bundle, NewspaperBundleInfo>) =
        compareValuesBy(a, b, { !it.first.isSingleIssue }, { it.second.price })
}

/** Bundles of the same titles: the cheapest first, then by title. */
class HubBundleComparator : Comparator<Bundle> {
    override fun compare(a: Bundle, b: Bundle) = compareValuesBy(a, b, { it.price() }, { it.title })
}

/** Groups of bundles: those with fewer titles first. */
class BundleHubItemComparator : Comparator<BundleHubItem.Bundles> {
    override fun compare(a: BundleHubItem.Bundles, b: BundleHubItem.Bundles) = a.newspapers.size.compareTo(b.newspapers.size)
}
