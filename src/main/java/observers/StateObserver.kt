package observers

import androidx.lifecycle.Observer
import search.SearchFragment
import search.showSuggestions

/** Kind 8: the typed query's suggestions changed; the fragment lists the view model's current ones. */
class StateObserver(private val fragment: SearchFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) = fragment.showSuggestions(fragment.viewModel.categories.value)
}
