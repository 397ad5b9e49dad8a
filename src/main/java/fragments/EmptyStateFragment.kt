package fragments

import android.view.View
import androidx.fragment.app.Fragment

/** A screen with an empty-state view that shows while it has nothing to list. */
open class EmptyStateFragment : Fragment() {
    var emptyView: View? = null

    override fun onDestroyView() {
        emptyView = null
        super.onDestroyView()
    }
}
