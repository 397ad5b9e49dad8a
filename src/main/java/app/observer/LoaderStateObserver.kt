package app.observer

import androidx.lifecycle.Observer
import app.account.Resource
import app.home.MultipleRssHomeFragment
import grouping.CollectionGroup

/** Kind 4: the collections of the multiple-RSS home become its pager's pages. */
class LoaderStateObserver(val fragment: MultipleRssHomeFragment, val kind: Int) : Observer<Resource<CollectionGroup>> {
  override fun onChanged(resource: Resource<CollectionGroup>?) {
    val group = resource?.data ?: return
    fragment.pagerAdapter.collections = group.collections
    fragment.pagerAdapter.notifyDataSetChanged()
  }
}
