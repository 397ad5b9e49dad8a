package app.utils

import com.evsanor.pressreader.android.publications.model.HubItem
import com.evsanor.pressreader.android.v2.thumbnail.view.ThumbnailView

/** The hub entry decides which parts of the cell show and whether it is selected. */
fun ThumbnailView.bindThumbnailOptions(item: HubItem.Newspaper) {
    showTitle = item.showTitle
    showDate = item.showDate
    showDownload = item.showDownload
    isSelected = item.selected
}
