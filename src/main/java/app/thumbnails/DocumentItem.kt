/*
 * Wraps a Document as a featured catalog cell: the constructor copies the document's cid, title,
 * id and preview URL into a new Newspaper of the Document category. It then hands that title, the
 * subscription, url and size to CatalogItemBase in Featured mode.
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
import com.evsanor.pressreader.android.publications.model.Document

/** A featured document's cell: a Document-category title made from the document, cover from the transformer at url. */
class DocumentItem(subscription: a_2, url: String, width: Int, height: Int, val document: Document, val position: Int) :
    CatalogItemBase(Newspaper().apply {
        cid = document.cid
        title = document.title
        category = Newspaper.Category.Document
        documentId = document.id.toString()
        previewUrl = document.previewUrl
        this.document = document
    }, subscription, url, width, height, NewspaperFilter.Mode.Featured) {
    override fun bindView(context: Context, holder: View, requirePortrait: Boolean) {
        // Binding sets only the title text, using displayTitle when it is non-null and title
        // otherwise; without an R.id.title view nothing changes.
        holder.findViewById<TextView>(R.id.title)?.text = document.displayTitle ?: document.title
    }
}
