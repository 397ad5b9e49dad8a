package app.home.items

import com.evsanor.pressreader.android.publications.model.HubItem
import feed.ListItem

/** A home feed row of publications: the section's own titles and the subscribed ones among them. */
class PublicationsHomeItem(@JvmField val section: Section) : ListItem {
  data class Section(
    val id: String?,
    val title: String?,
    val items: List<HubItem>,
    val subscribed: List<HubItem>,
    val sortBy: String?
  )
}
