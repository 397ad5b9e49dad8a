package observers

import androidx.lifecycle.Observer
import app.account.Resource
import search.SearchFragment
import search.showSuggestions

/** Kind 6: the recommended searches changed; the fragment lists them as suggestions. */
class ResultsObserver(private val fragment: SearchFragment, private val kind: Int) : Observer<Resource<*>?> {
    override fun onChanged(value: Resource<*>?) = fragment.showSuggestions(value)
}
