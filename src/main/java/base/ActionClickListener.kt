package base

import android.view.View
import app.account.Resource
import app.collection.CollectionFragment

/** Kind 10: retry from a collection's status view: the collection loads again from scratch. */
class ActionClickListener(val fragment: CollectionFragment, val kind: Int) : View.OnClickListener {
  override fun onClick(v: View?) {
    fragment.viewModel.collectionResource.value = Resource.Empty()
    fragment.viewModel.loadCollection()
  }
}
