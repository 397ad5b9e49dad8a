/*
 * Declares the books operations the app relies on: featured and paged listings, text and filter
 * search, loading one book, purchase, licence status, request and renewal, and availability
 * checks. The asynchronous calls return an RxJava Single or a zm.u_2 stream, while the Sync and
 * is-checks answer at once. The filter overload of searchBooks has a default body that hands
 * loadPagedBooks' Single to zm.u_2.W, so an implementation can serve that path through
 * loadPagedBooks alone.
 */
package app.books

import book.BookItem
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter
import com.evsanor.pressreader.android.core.catalog.books.drm.model.License
import com.evsanor.pressreader.android.core.catalog.books.model.Book
import com.evsanor.pressreader.android.core.catalog.books.model.BookPagedResult
import com.evsanor.pressreader.android.core.catalog.books.model.BookPurchaseProduct
import com.evsanor.pressreader.android.core.catalog.books.model.BookRenewLicense
import app.account.Resource
import io.reactivex.rxjava3.core.Single
import license.LicenseStatus

/** Books: featured and paged lists, search, purchase and licences. */
interface BooksRepository {
    /**
     * Both properties are read as current values, not as streams.
     */
    val featuredBooks: List<Book>
    val pagedResultState: Resource<BookPagedResult>
    fun clear()
    fun loadBook(book: Book): Single<Book>
    fun loadBooksForBannerSync()
    fun refreshFeatured(callback: (BookPagedResult) -> Unit)
    /**
     * Text search is paged by page number plus an optional token.
     */
    fun searchBooks(query: String, page: Int, token: String?): zm.u_2<BookPagedResult>
    /** A page of limit books of filter; with a token, the page that token continues. */
    fun searchBooks(filter: NewspaperFilter, token: String?, limit: Int): zm.u_2<BookPagedResult> =
        zm.u_2.W(loadPagedBooks(filter, token, limit))
    fun loadPagedBooks(filter: NewspaperFilter, token: String?, page: Int): Single<BookPagedResult>
    fun purchaseBook(bookPurchaseProduct: BookPurchaseProduct): Single<Unit>
    fun containsBook(item: BookItem?): Boolean
    fun loadEffectiveLicense(book: Book): Single<LicenseStatus>
    fun requestLicense(book: Book, local: Boolean): Single<License>
    fun renewLicense(book: Book): Single<BookRenewLicense>
    /**
     * Answers at once; checkBooksAvailable is the asynchronous check.
     */
    fun isBooksAvailableSync(): Boolean
    fun checkBooksAvailable(): Single<Boolean>
    fun isBooksEnabled(): Boolean
}
