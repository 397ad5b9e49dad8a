/*
 * Supplies a ViewPager with one RSS collection fragment per entry of collections, resuming only
 * the current page while the others stay at most started.
 */
package app.collections

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.collection.CollectionFragment
import app.collection.RssCollectionFragment
import com.evsanor.pressreader.android.reading.nativeflow.model.Collection

/** One RSS collection page per collection, titled with the collection's name. */
class CollectionsPagerAdapter(fm: FragmentManager) :
  FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
  var collections: List<Collection>? = null

  /**
   * A null list counts as zero pages.
   */
  override fun getCount() = collections?.size ?: 0

  /**
   * The collection goes in as a Parcelable argument so the state adapter can recreate the page;
   * the !! holds because positions are only requested below a non-zero count.
   */
  override fun getItem(position: Int): Fragment = RssCollectionFragment().apply {
    arguments = Bundle().apply { putParcelable(CollectionFragment.COLLECTION, collections!![position]) }
  }

  override fun getPageTitle(position: Int): CharSequence? = collections?.get(position)?.name
}
