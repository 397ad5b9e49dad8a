/*
 * Works out the publications tab state and posts it to titleReady. The outcome comes from
 * statusMessage, and infoMessage is used only in the shared presence check. Until either resource
 * is present the tab stays Loading. After that it gets the status error, a no-results message when
 * no newspapers came back, or Success.
 */
package app.search

import androidx.lifecycle.Observer
import app.account.Resource
import app.util.DisplayUtils
import com.evsanor.chinapress.android.R
import com.evsanor.pressreader.android.publications.model.PublicationsSearchResult

class PublicationsSearchObserver<T>(private val viewModel: SearchViewModel2) : Observer<T> {

    override fun onChanged(value: T) {
        val infoResource = viewModel.infoMessage.value
        val statusResource = viewModel.statusMessage.value
        if ((infoResource != null && infoResource !is Resource.Empty && (!DisplayUtils.isLoading(infoResource) || infoResource.data() != null)) ||
            (statusResource != null && statusResource !is Resource.Empty && (!DisplayUtils.isLoading(statusResource) || statusResource.data() != null))) {
            // A blank error message is replaced with the server-contact string, so a message of
            // only spaces trims to empty and is swapped out.
            if (statusResource != null && DisplayUtils.isError(statusResource)) {
                viewModel.titleReady.setValue(Resource.Error((statusResource as Resource.Error<*>).message.run {
                    if (trim().isEmpty()) {
                        viewModel.resourcesManager.getString(R.string.error_contacting_server)
                    } else {
                        this
                    }
                }, false))
            } else if (statusResource != null && DisplayUtils.isSuccess(statusResource)) {
                // Success needs newspapers' data to be non-empty. A null result, null newspapers
                // or an empty list all give the no-results message built from the query.
                val publicationsSearchResult = statusResource.data() as PublicationsSearchResult?
                if (publicationsSearchResult?.newspapers?.data()?.isNotEmpty() == true) {
                    viewModel.titleReady.setValue(Resource.Success(true, false))
                } else {
                    viewModel.titleReady.setValue(Resource.Error(
                        java.lang.String.format(
                            viewModel.resourcesManager.getString(R.string.error_searching),
                            viewModel.searchRepository.query),
                        false
                    )
                )
                }
            } else {
                // Reached when statusMessage is null, Empty or still loading while infoMessage is
                // present, so the tab is marked ready.
                viewModel.titleReady.setValue(Resource.Success(true, false))
            }
        } else {
            viewModel.titleReady.setValue(Resource.Loading(null))
        }
    }
}
