/*
 * Works out the articles tab state and posts it to articleReady each time the observed data
 * changes. The value passed in is ignored; it rereads infoMessage and statusMessage. It posts
 * Loading until one of them is present, then an error, no results, or Success based on
 * infoMessage.
 */
package app.search

import androidx.lifecycle.Observer
import app.account.Resource
import app.util.DisplayUtils
import com.evsanor.chinapress.android.R
import com.evsanor.pressreader.android.publications.model.ArticlesSearchResult

class ArticlesSearchObserver<T>(private val viewModel: SearchViewModel2) : Observer<T> {

    override fun onChanged(value: T) {
        val infoResource = viewModel.infoMessage.value
        val statusResource = viewModel.statusMessage.value
        // A resource counts as present when it is non-null, not Empty, and either not loading or
        // already holding data.
        if ((infoResource != null && infoResource !is Resource.Empty && (!DisplayUtils.isLoading(infoResource) || infoResource.data() != null)) ||
            (statusResource != null && statusResource !is Resource.Empty && (!DisplayUtils.isLoading(statusResource) || statusResource.data() != null))) {
            if (infoResource != null && DisplayUtils.isError(infoResource)) {
                viewModel.articleReady.setValue(Resource.Error((infoResource as Resource.Error<*>).message, false))
            } else if (infoResource != null && DisplayUtils.isSuccess(infoResource)) {
                // An empty item list gives the no-results message built from the current query. A
                // null result or null items falls through to Success.
                val articlesSearchResult = infoResource.data() as ArticlesSearchResult?
                if (articlesSearchResult?.items?.isEmpty() == true) {
                    viewModel.articleReady.setValue(Resource.Error(
                        String.format(
                            viewModel.resourcesManager.getString(R.string.error_searching),
                            viewModel.searchRepository.query),
                        false
                    )
                )
                } else {
                    viewModel.articleReady.setValue(Resource.Success(true, false))
                }
            } else {
                // Reached when infoMessage is neither an error nor a success, for example null
                // while statusMessage is present.
                viewModel.articleReady.setValue(Resource.Success(true, false))
            }
        } else {
            viewModel.articleReady.setValue(Resource.Loading(null))
        }
    }
}
