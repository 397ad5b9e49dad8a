package app.observer

import android.widget.TextView
import androidx.lifecycle.Observer
import app.account.Resource
import app.collection.CollectionFragment
import com.evsanor.chinapress.android.R

/** Kind 1: a collection's load shows in its status view (a failed one with Retry); its loaded title goes into its toolbar. */
class TitleStateObserver(val fragment: CollectionFragment, val kind: Int) : Observer<Resource<String>> {
  override fun onChanged(resource: Resource<String>?) {
    fragment.loadingStatusView?.status = resource
    val title = resource?.data ?: return
    fragment.toolbar?.findViewById<TextView>(R.id.toolbar_title)?.text = title
  }
}
