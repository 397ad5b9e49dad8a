/*
 * Merges four search sources into one bookReady state. infoMessage holds the articles search and
 * statusMessage the publications search; articlesResults and booksSearchResults count only while
 * showBooksTab and booksEnabled are set. Each change rereads all four sources, and the branches
 * are tried in order, so an early match hides the later ones. The Boolean passed to Error is true
 * only in the second and third branches.
 */
package app.search

import androidx.lifecycle.Observer
import app.account.Resource
import app.util.DisplayUtils
import com.evsanor.chinapress.android.R
import com.evsanor.pressreader.android.core.catalog.books.model.Book
import com.evsanor.pressreader.android.publications.model.ArticlesSearchResult
import com.evsanor.pressreader.android.publications.model.PublicationsSearchResult

class CombinedSearchObserver<T>(private val viewModel: SearchViewModel2) : Observer<T> {

    override fun onChanged(value: T) {
        val infoResource = viewModel.infoMessage.value
        val statusResource = viewModel.statusMessage.value
        val articlesResource = viewModel.articlesResults.value
        val booksResource = viewModel.booksSearchResults.value
        // Loading is kept until at least one counted source is non-empty by isEmptyOrNull.
        // infoMessage and statusMessage always count here.
        if (!viewModel.isEmptyOrNull(infoResource) || !viewModel.isEmptyOrNull(statusResource) ||
            (viewModel.showBooksTab && !viewModel.isEmptyOrNull(articlesResource)) ||
            (viewModel.booksEnabled && !viewModel.isEmptyOrNull(booksResource))) {
            // Every enabled source failed and no publications were found
            if ((infoResource != null && DisplayUtils.isError(infoResource)) &&
                (!viewModel.showBooksTab || (articlesResource != null && DisplayUtils.isError(articlesResource))) &&
                (!viewModel.booksEnabled || (booksResource != null && DisplayUtils.isError(booksResource))) &&
                !((DisplayUtils.dataOrNull(statusResource) as PublicationsSearchResult?)?.newspapers?.data()?.isNotEmpty() == true)) {
                // Any newspaper in statusMessage vetoes this branch even when every other source
                // failed. The message is taken from the articles error itself.
                viewModel.bookReady.setValue(Resource.Error((infoResource as Resource.Error<*>).message, false))
            // Articles result absent or for another query, the other sources failed
            } else if ((infoResource == null || infoResource is Resource.Empty || (DisplayUtils.isSuccess(infoResource) && (infoResource.data() as ArticlesSearchResult?)?.query != viewModel.searchRepository.query)) &&
                (!viewModel.showBooksTab || (articlesResource != null && DisplayUtils.isError(articlesResource))) &&
                (!viewModel.booksEnabled || (booksResource != null && DisplayUtils.isError(booksResource))) &&
                (statusResource != null && DisplayUtils.isError(statusResource))) {
                // Unlike the first branch, a success for a query other than searchRepository.query
                // counts as no result. A leftover articles result therefore cannot hide a
                // publications error.
                viewModel.bookReady.setValue(
                    Resource.Error(viewModel.resourcesManager.getString(R.string.error_contacting_server), true)
                )
            // Articles result absent or for another query, the other sources succeeded empty
            } else if (!((infoResource != null && infoResource !is Resource.Empty && !(DisplayUtils.isSuccess(infoResource) && (infoResource.data() as ArticlesSearchResult?)?.query != viewModel.searchRepository.query)) ||
                        (viewModel.showBooksTab && !(articlesResource != null && DisplayUtils.isSuccess(articlesResource) && articlesResource.data()?.isEmpty() == true)) ||
                        (viewModel.booksEnabled && !(booksResource != null && DisplayUtils.isSuccess(booksResource) && booksResource.data()?.isEmpty() == true)) ||
                        !(statusResource != null && DisplayUtils.isSuccess(statusResource) && !((statusResource.data() as PublicationsSearchResult?)?.newspapers?.data()?.isNotEmpty() == true)))) {
                // The negated OR means all of these hold: infoMessage is null, Empty or a
                // stale-query success; each counted list is a success holding an empty list; and
                // statusMessage is a success with no newspapers.
                viewModel.bookReady.setValue(
                    Resource.Error(
                        java.lang.String.format(
                            viewModel.resourcesManager.getString(R.string.error_searching),
                            viewModel.searchRepository.query),
                        true
                    )
                )
            // Every enabled source succeeded with no results
            } else if ((infoResource != null && DisplayUtils.isSuccess(infoResource) && (infoResource.data() as ArticlesSearchResult?)?.items?.isEmpty() == true) &&
                (!viewModel.showBooksTab || (articlesResource != null && DisplayUtils.isSuccess(articlesResource) && articlesResource.data()?.isEmpty() == true)) &&
                (!viewModel.booksEnabled || (booksResource != null && DisplayUtils.isSuccess(booksResource) && booksResource.data()?.isEmpty() == true)) &&
                (statusResource != null && DisplayUtils.isSuccess(statusResource) && !((statusResource.data() as PublicationsSearchResult?)?.newspapers?.data()?.isNotEmpty() == true))) {
                // The stale-query case with the same other states was taken above. This branch
                // covers an empty success for the current query and passes false.
                viewModel.bookReady.setValue(
                    Resource.Error(
                        java.lang.String.format(
                            viewModel.resourcesManager.getString(R.string.error_searching),
                            viewModel.searchRepository.query),
                        false
                    )
                )
            } else {
                // "== true" turns a null chain into false. For example, empty items with
                // articlesResults data null end as false and go straight to Success.
                var returnRes = (DisplayUtils.dataOrNull(infoResource) as ArticlesSearchResult?)?.items?.isEmpty() == true

                // Each later list is checked only while every earlier one was empty.
                if (returnRes && viewModel.showBooksTab) {
                    returnRes = (DisplayUtils.dataOrNull(articlesResource) as List<*>?)?.isEmpty() == true
                }

                if (returnRes && viewModel.booksEnabled) {
                    returnRes = (DisplayUtils.dataOrNull(booksResource) as List<Book>?)?.isEmpty() == true
                }

                if (returnRes) {
                    // booksSearchResults is not consulted here. With all lists empty and
                    // statusMessage an error, this is false unless newspapers were found, which
                    // leads to the network error.
                    val hasDataOrNoError = ((DisplayUtils.dataOrNull(statusResource) as PublicationsSearchResult?)?.newspapers?.data()?.isNotEmpty() == true) ||
                            (!(infoResource != null && DisplayUtils.isError(infoResource)) &&
                                    (!viewModel.showBooksTab || !(articlesResource != null && DisplayUtils.isError(articlesResource))) &&
                                    !(statusResource != null && DisplayUtils.isError(statusResource)))

                    if (!hasDataOrNoError) {
                        viewModel.bookReady.setValue(Resource.Error(
                            viewModel.resourcesManager.getString(R.string.error_network_error), false)
                        )
                        return
                    }
                }
                // Reached when some counted source has items, or when all are empty but newspapers
                // exist or no error was seen.
                viewModel.bookReady.setValue(Resource.Success(true, false))
            }
        } else {
            viewModel.bookReady.setValue(Resource.Loading(null))
        }
    }
}
