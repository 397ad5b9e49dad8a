package app.observer

import androidx.lifecycle.Observer
import app.account.Resource
import app.collection.CollectionFragment
import feed.CollectionList

/** Kind 2: the collections list decides whether the collection picker button shows. */
class ItemsStateObserver(val fragment: CollectionFragment, val kind: Int) : Observer<Resource<CollectionList>> {
  override fun onChanged(resource: Resource<CollectionList>?) {
    fragment.updateCollectionMenuVisibility(resource ?: return)
  }
}
