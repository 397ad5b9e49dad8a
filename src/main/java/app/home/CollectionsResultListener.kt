/*
 * Handles the collections picker's result. The chosen collection is stored on the home view model
 * and, on a multiple-RSS home, the pager moves to that collection's page.
 */
package app.home

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import app.collection.CollectionFragment
import com.evsanor.chinapress.android.R
import com.evsanor.pressreader.android.reading.nativeflow.model.Collection

/** The collections picker's result: the chosen collection becomes the home's, and its page is shown. */
class CollectionsResultListener(val fragment: HomeBaseController) : (String, Bundle) -> Unit {
  override fun invoke(key: String, data: Bundle) {
    // A result without a collection changes nothing.
    val collection = data.getParcelable<Collection>(CollectionFragment.SELECTED_COLLECTION) ?: return
    fragment.homeViewModel.collection = collection
    val pages = (fragment as? MultipleRssHomeFragment)?.pagerAdapter?.collections ?: return
    // Matched by id, not identity; when the pager lists no such collection the index is -1 and the
    // page stays.
    val index = pages.indexOfFirst { it.id == collection.id }
    if (index >= 0) fragment.view?.findViewById<ViewPager>(R.id.pager)?.currentItem = index
  }
}
