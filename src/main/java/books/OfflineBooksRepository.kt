/*
 * Implements BooksRepository with fixed answers: lookups return empty results, Single.just values
 * or false, while purchaseBook, requestLicense and renewLicense return Single.error with an
 * IllegalStateException. pagedResultState is the only state that changes: clear resets it to Empty
 * and refreshFeatured sets it to Success.
 */
package books

import app.account.Resource
import app.books.BooksRepository
import book.BookItem
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter
import com.evsanor.pressreader.android.core.catalog.books.drm.model.License
import com.evsanor.pressreader.android.core.catalog.books.model.Book
import com.evsanor.pressreader.android.core.catalog.books.model.BookPagedResult
import com.evsanor.pressreader.android.core.catalog.books.model.BookPurchaseProduct
import com.evsanor.pressreader.android.core.catalog.books.model.BookRenewLicense
import io.reactivex.rxjava3.core.Single
import license.LicenseStatus

/** Books without any service: lists are empty, books are unavailable, licence and purchase calls fail. */
class OfflineBooksRepository : BooksRepository {
    override val featuredBooks: List<Book> = emptyList()
    /**
     * The private setter leaves clear and refreshFeatured as the only writers.
     */
    override var pagedResultState: Resource<BookPagedResult> = Resource.Empty()
        private set

    override fun clear() {
        pagedResultState = Resource.Empty()
    }

    /**
     * Hands the same book back unchanged, with no lookup.
     */
    override fun loadBook(book: Book): Single<Book> = Single.just(book)
    override fun loadBooksForBannerSync() = Unit

    /**
     * The same empty result is stored and then passed to the callback at once, on the caller's
     * thread.
     */
    override fun refreshFeatured(callback: (BookPagedResult) -> Unit) {
        val result = BookPagedResult()
        pagedResultState = Resource.Success(result, false)
        callback(result)
    }

    /**
     * The query, page and token are ignored, and each call emits one new empty page.
     */
    override fun searchBooks(query: String, page: Int, token: String?): zm.u_2<BookPagedResult> = zm.u_2.s(BookPagedResult())
    override fun loadPagedBooks(filter: NewspaperFilter, token: String?, page: Int) = Single.just(BookPagedResult())
    override fun purchaseBook(bookPurchaseProduct: BookPurchaseProduct): Single<Unit> = Single.error(offline())
    override fun containsBook(item: BookItem?) = false
    /**
     * Gives NotFound as a value, not an error, so callers see the book as unlicensed.
     */
    override fun loadEffectiveLicense(book: Book): Single<LicenseStatus> = Single.just(LicenseStatus.NotFound)
    override fun requestLicense(book: Book, local: Boolean): Single<License> = Single.error(offline())
    override fun renewLicense(book: Book): Single<BookRenewLicense> = Single.error(offline())
    override fun isBooksAvailableSync() = false
    override fun checkBooksAvailable(): Single<Boolean> = Single.just(false)
    override fun isBooksEnabled() = false

    /**
     * Each call builds a new exception with the same message.
     */
    private fun offline() = IllegalStateException("Books are not available offline.")
}
