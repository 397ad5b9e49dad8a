/*
 * Maps each catalog resource update onto the collection fragment's status view: Loading shows
 * loading, Error shows its message, and anything else, null included, hides the view.
 */
package ui.handlers

import androidx.lifecycle.Observer
import app.account.Resource
import app.collection.CollectionFragment
import com.evsanor.pressreader.android.core.catalog.Newspaper

/** Kind 3: the category's catalog load shows in the collection's status view. */
class CollectionStateObserver(val fragment: CollectionFragment, val kind: Int) : Observer<Resource<Newspaper>> {
  override fun onChanged(resource: Resource<Newspaper>?) {
    // With no status view on the fragment the update is dropped.
    val status = fragment.loadingStatusView ?: return
    when (resource) {
      is Resource.Loading -> status.showLoading(null)
      is Resource.Error -> status.showError(resource.message)
      else -> status.hide()
    }
  }
}
