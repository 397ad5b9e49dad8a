package searchmodel

import androidx.lifecycle.Observer
import app.account.Resource
import app.search.SearchViewModel2

/** Any change of the watched searches recomputes isRefreshing: some search is still loading. */
class ResultObserver(private val viewModel: SearchViewModel2) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        viewModel.isRefreshing.value = listOf(viewModel.articlesState?.value, viewModel.articlesResults.value)
            .any { it is Resource.Loading<*> }
    }
}
