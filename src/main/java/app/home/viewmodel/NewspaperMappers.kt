package app.home.viewmodel

import androidx.arch.core.util.Function
import app.account.Resource
import app.hub.HubSection
import app.hub.events.HubViewModel
import com.evsanor.pressreader.android.publications.model.HubItem

/** The home hub state's newspapers, as the feed's newspaper row shows them (none until loaded). */
class NewspaperItemsMapper(val viewModel: HubViewModel) : Function<Resource<HubSection>?, List<HubItem.Newspaper>> {
    override fun apply(input: Resource<HubSection>?): List<HubItem.Newspaper> = input?.data?.items?.filterIsInstance<HubItem.Newspaper>() ?: emptyList()
}

/** Whether the home hub state is still loading (the newspaper row's spinner). */
class NewspaperLoadingMapper(val viewModel: HubViewModel) : Function<Resource<HubSection>?, Boolean> {
    override fun apply(input: Resource<HubSection>?): Boolean = input is Resource.Loading<*>
}
