package search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.evsanor.chinapress.android.R
import com.evsanor.pressreader.android.view.LoadingStatusView

/** A search page whose view is its loading status (shown while the search runs). */
open class SearchStatusFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LoadingStatusView(inflater.context, null).apply { id = R.id.hub_loading_status_view }
}
