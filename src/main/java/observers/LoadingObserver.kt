package observers

import android.view.View
import androidx.lifecycle.Observer
import search.SearchFragment

/** Kind 9: shows or hides the suggestions over the results. */
class LoadingObserver(private val fragment: SearchFragment, private val kind: Int) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        fragment.view ?: return
        fragment.binding.suggestionsView.visibility = if (value == true) View.VISIBLE else View.GONE
    }
}
