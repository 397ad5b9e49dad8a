package app.home

import android.os.Bundle
import app.account.Resource

/** The channels picker's result: the chosen channel ids become the home's RSS feed, which loads again. */
class ChannelsResultListener(val fragment: HomeBaseController) : (String, Bundle) -> Unit {
  override fun invoke(key: String, data: Bundle) {
    val cids = data.getStringArrayList("CHANNEL_CIDS") ?: return
    val viewModel = fragment.homeViewModel
    viewModel.rssFeedLoader.servicesState = Resource.Success<List<String>>(cids, false)
    viewModel.loadRssFeed()
  }
}
