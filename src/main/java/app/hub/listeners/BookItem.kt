package app.hub.listeners

import android.content.Context
import android.view.View
import app.books.BooksRepository
import app.catalog.item.CatalogItemBase
import bn.a_2
import com.evsanor.chinapress.android.R
import com.evsanor.pressreader.android.core.catalog.books.model.Book

/** A book's cell in a publication list; the adapter's books repository serves it, and a book has no date. */
class BookItem(val adapter: PublicationAdapter, val book: Book, subscription: a_2, width: Int, height: Int) :
    CatalogItemBase(book, subscription, adapter.baseUrl, width, height, adapter.mode) {
    override val extraProvider: BooksRepository?
        get() = adapter.helper

    override fun bindView(context: Context, holder: View, requirePortrait: Boolean) {
        holder.findViewById<View>(R.id.date)?.visibility = View.GONE
    }
}
