package searchmodel

import app.account.Resource
import app.search.SearchViewModel2

/** Hands the recommended searches' state to the view model, which shows them as suggestions. */
class RecommendedSearchesCallback(private val viewModel: SearchViewModel2) : (Any?) -> Unit {
    override fun invoke(value: Any?) = viewModel.handleCategories(value as Resource<*>?)
}
