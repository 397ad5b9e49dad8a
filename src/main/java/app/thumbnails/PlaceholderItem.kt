/*
 * A placeholder featured-mode catalog cell built on an empty Newspaper. It has no issue url, and
 * when bound it clears its title and date texts so no stale text is left in a reused view.
 */
package app.thumbnails

import android.content.Context
import android.view.View
import android.widget.TextView
import app.catalog.item.CatalogItemBase
import bn.a_2
import com.evsanor.chinapress.android.R
import com.evsanor.pressreader.android.core.catalog.Newspaper
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter

/** An empty featured cell shown while the featured content loads: no cover, blank texts. */
class PlaceholderItem(subscription: a_2, baseUrl: String, width: Int, height: Int) :
    CatalogItemBase(Newspaper(), subscription, baseUrl, width, height, NewspaperFilter.Mode.Featured) {
    override fun buildIssueUrl(): Any? = null

    override fun bindView(context: Context, holder: View, requirePortrait: Boolean) {
        // The ?. means a holder layout without this view is skipped rather than failing.
        holder.findViewById<TextView>(R.id.title)?.text = ""
        holder.findViewById<TextView>(R.id.date)?.text = ""
    }
}
