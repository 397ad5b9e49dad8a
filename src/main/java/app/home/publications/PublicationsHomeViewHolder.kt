/*
 * Binds a PublicationsHomeItem's section into a PublicationsHomeView, showing the section's
 * subscribed list or, when that list is empty, all of its items. The view holder remembers the
 * hash code of the last bound section. It passes savedState to the view only when a section with
 * the same hash is bound again, and a different section clears that state. The holder itself only
 * ever sets savedState to null, so whatever fills it must do so between binds.
 */
package app.home.publications

import android.os.Parcelable
import com.evsanor.pressreader.android.core.Service
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter
import com.evsanor.pressreader.android.home.view.PublicationsHomeView
import com.evsanor.pressreader.android.publications.model.toHubItemViewPublications
import app.reading.ArticlePreviewLayoutManager
import app.home.items.PublicationsHomeItem
import listeners.ArticleListener as ItemListener
import app.documents.PdfDocumentProvider
import articlemenu.ViewType
import articlelist.ArticleHolder as BaseViewHolder
import feed.ListItem

class PublicationsHomeViewHolder(
  view: PublicationsHomeView
) : BaseViewHolder(view) {

  @JvmField
  var boundHashCode: Int = 0
  @JvmField
  var savedState: Parcelable? = null

  override fun bind(
    service: Service?,
    item: ListItem?,
    listener: ItemListener,
    pdfDocumentProvider: PdfDocumentProvider?,
    articlePreviewLayoutManager: ArticlePreviewLayoutManager,
    mode: ViewType
  ) {
    // Both casts throw ClassCastException if the item or the view has another type.
    val publicationsItem = item as PublicationsHomeItem
    val view = itemView as PublicationsHomeView

    val data = publicationsItem.section

    view.setSingleTitle(data.title)

    view.setIdObject(data.id)

    // The saved scroll state only applies while the same section stays bound
    val hashCode = data.hashCode()
    // Example: binding a section with hash 42 twice in a row reuses savedState. Binding another
    // section in between stores that section's hash, so returning to 42 starts from null.
    if (boundHashCode == hashCode) {
      view.setPublications(
        (data.subscribed.ifEmpty { data.items }).toHubItemViewPublications(),
        data.sortBy.orEmpty(), savedState, NewspaperFilter.Mode.All
      )
    } else {
      savedState = null
      view.setPublications(
        data.subscribed.ifEmpty { data.items }.toHubItemViewPublications(),
        data.sortBy.orEmpty(), null, NewspaperFilter.Mode.All
      )
    }
    // Stored after the view is filled, so the next bind compares against this section.
    boundHashCode = hashCode
  }

  override fun recycle() {}
}
