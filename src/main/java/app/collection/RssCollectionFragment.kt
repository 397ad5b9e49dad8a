/*
 * Adapts the collection screen for RSS home tabs. It hides the back button, shows the menu unless
 * the tabs mode is MULTIPLE_RSS_ONLY_TABS, and ignores collection-list results for menu
 * visibility. The picker is delegated to the MultipleRssHomeFragment among routerFragment's
 * children. A channel picker opens for the publications RSS feed type and a collection picker for
 * any other type, each with a result listener on that fragment's dialog router.
 */
package app.collection

import android.os.Bundle
import android.view.View
import com.evsanor.chinapress.android.R
import app.home.ChannelsResultListener
import app.home.CollectionsResultListener
import app.home.MultipleRssHomeFragment as OemMultipleRssHomeFragment
import app.account.Resource
import feed.CollectionList
import app.config.AppConfiguration
import app.util.DisplayUtils

class RssCollectionFragment : CollectionFragment() {

    override fun showCollectionPicker(view: View) {
        val multipleRssHomeFragment = routerFragment?.getChildFragments()
            ?.firstOrNull { it is OemMultipleRssHomeFragment } as OemMultipleRssHomeFragment
        // The channel bundle includes the current channel ids only when the home view model's
        // channels state holds data.
        if (multipleRssHomeFragment.homeViewModel.getFeedType() == AppConfiguration.FeedType.PublicationsRSSFeed) {
            Bundle().apply {
                multipleRssHomeFragment.homeViewModel.channels.d()?.data?.let {
                    putStringArrayList(CHANNEL_CIDS, ArrayList(it))
                }
                multipleRssHomeFragment.dialogRouter?.let {
                    DisplayUtils.setResultListener(it, "channels", ChannelsResultListener(multipleRssHomeFragment))
                }
                multipleRssHomeFragment.pageController.showChannels(multipleRssHomeFragment.dialogRouter, this)
            }
        } else {
            multipleRssHomeFragment.dialogRouter?.let {
                DisplayUtils.setResultListener(it, "collections", CollectionsResultListener(multipleRssHomeFragment))
            }
            multipleRssHomeFragment.pageController.showCollections(multipleRssHomeFragment.dialogRouter, Bundle())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.collection_back).visibility = View.GONE
        view.findViewById<View>(R.id.collection_menu).visibility =
            if (config.homeConfig.tabsMode != AppConfiguration.TabsMode.MULTIPLE_RSS_ONLY_TABS)
                View.VISIBLE else View.GONE
    }

    /**
     * Left empty so the menu visibility chosen in onViewCreated stays fixed.
     */
    override fun updateCollectionMenuVisibility(collectionsResource: Resource<CollectionList>) {
    }

    companion object {

        /**
         * Bundle key for the channel ids handed to the channel picker.
         */
        const val CHANNEL_CIDS = "CHANNEL_CIDS"
    }
}
