/*
 * Serves the book catalogue: it decides whether books are available, loads featured and filtered
 * pages of books, and sends purchase and license requests. Paged loads go through loadPagedBooks,
 * which picks a section list from the filter's book type and passes it to loadBooksFromSource.
 * That method first makes sure the licensed books are cached in books, then calls loadBooks for
 * the page itself. Availability is cached in availabilityState and shared by the blocking and Rx
 * checks, so once either stores a Success, the other returns it without a request. clear resets
 * the featured list, availability and page state and cancels pending subscriptions, but keeps the
 * cached licensed books.
 */
package app.books

import book.BookItem
import app.data.BookRepository
import app.data.GeneralInfoContext
import app.data.SessionContext
import app.data.SettingsReader
import catalog.SectionType
import com.google.gson.JsonObject
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter
import com.evsanor.pressreader.android.core.catalog.books.drm.model.License
import com.evsanor.pressreader.android.core.catalog.books.model.Book
import com.evsanor.pressreader.android.core.catalog.books.model.BookContent
import com.evsanor.pressreader.android.core.catalog.books.model.BookPagedResult
import com.evsanor.pressreader.android.core.catalog.books.model.BookPurchaseProduct
import com.evsanor.pressreader.android.core.catalog.books.model.BookRenewLicense
import com.evsanor.pressreader.android.core.catalog.books.model.PagedResultMetadata
import com.evsanor.pressreader.android.core.net.ApiRequest
import app.account.Resource
import app.account.toLoading
import app.di4.AppContainer
import app.remote.Endpoints
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import license.LicenseStatus
import app.logging.Logger
import newspapers.Filters
import com.evsanor.pressreader.android.core.catalog.Newspaper

/**
 * apiService does searches and single-book fetches. requestFactory supplies the base URL, current
 * service and response parsers for license, purchase and licensed-book requests. licenseService
 * supplies the device id and the parser for content licenses.
 */
class DefaultBooksRepository (
    private val apiService: BookRepository,
    private val booksService: SessionContext,
    private val licenseService: GeneralInfoContext,
    private val requestFactory: SettingsReader
) : BooksRepository {
    /**
     * Holds the subscription started by refreshFeatured so clear can cancel it;
     * CompositeDisposable.clear disposes what it holds but still accepts later adds.
     */
    private val disposables = CompositeDisposable()
    /**
     * Only a Success here lets isBooksAvailableSync and checkBooksAvailable return without a
     * request; in any other state they compute availability again.
     */
    private var availabilityState: Resource<Boolean> = Resource.Empty()
    /**
     * Licensed books with full details, filled by loadBooksFromSource and read by containsBook;
     * null means they are not loaded yet, and clear leaves it as it is.
     */
    private var books: List<Book>? = null
    /**
     * Set only by loadBooksForBannerSync, and it stays empty unless at least four featured books
     * came back.
     */
    override var featuredBooks: List<Book> = emptyList()
        private set
    /** The featured page's state; the Java callbacks (CaseDispatcher 5) reach it as booksState. */
    @JvmField var booksState: Resource<BookPagedResult> = Resource.Empty()
    /**
     * Reads and writes go straight to booksState, so Kotlin and Java callers share one value, and
     * only this class can assign it.
     */
    override var pagedResultState: Resource<BookPagedResult>
        get() = booksState
        private set(value) { booksState = value }

    /**
     * Disposing pending work before resetting the states means a refreshFeatured still in flight
     * cannot later write Success over the new Empty state.
     */
    override fun clear() {
        featuredBooks = emptyList()
        disposables.clear()
        availabilityState = Resource.Empty()
        pagedResultState = Resource.Empty()
    }

    /**
     * Fetches full details by cid; loadBooksFromSource calls it once per licensed book.
     */
    override fun loadBook(book: Book): Single<Book> = apiService.getBook(book.cid)

    /**
     * Blocks the calling thread until the featured request finishes, because blockingGet waits for
     * the Single; 4 is passed as the page argument of loadBooks.
     */
    override fun loadBooksForBannerSync() {
        Logger.tag("DefaultBooksRepository")
        Logger.debug("loadBooksForBannerSync")
        // Any failure, including one thrown by blockingGet, is logged and leaves featuredBooks at
        // its previous value.
        runCatching {
            val bookResult = Filters.createDefault()
                .let { pagedResultFilter ->
                    loadBooks(4, null, pagedResultFilter, listOf(SectionType.featured))
                        .blockingGet()
                }
                .let { pagedResult ->
                    if ((pagedResult.items?.size ?: 0) < 4) {
                        // Fewer than four items, for example 3, gives an empty list rather than a
                        // partial banner, and null items counts as 0.
                        emptyList()
                    } else {
                        // With four or more items, for example 6, all of them are kept, not just
                        // the first four.
                        pagedResult.items ?: emptyList()
                    }
                }
            featuredBooks = bookResult
        }.onFailure {
            Logger.tag("DefaultBooksRepository")
            Logger.error(it.message ?: "")
        }
    }

    /**
     * Runs only when the state is Empty and sets Loading first, so calls made while loading or
     * after a Success do nothing and never invoke callback.
     */
    override fun refreshFeatured(callback: (BookPagedResult) -> Unit) {
        if (pagedResultState is Resource.Empty) {
            pagedResultState = pagedResultState.toLoading()
            // The FEATURED type makes loadPagedBooks request the featured section.
            val filter = Filters.create(
                NewspaperFilter.BookFilter(NewspaperFilter.BookFilter.Type.FEATURED, null, 30),
                1
            )
            // loadPagedBooks runs for page 0 once the availability check completes, whatever
            // Boolean that check emitted; the work runs on io and the result arrives on the main
            // thread.
            disposables.add(
                checkBooksAvailable()
                    .flatMap { loadPagedBooks(filter, null, 0) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { result ->
                            pagedResultState = Resource.Success(result, false)
                            // callback runs on the main thread and only on success.
                            callback(result)
                        },
                        {
                            // On error the state returns to Empty so the next refreshFeatured call
                            // retries; callback is not called.
                            pagedResultState = Resource.Empty()
                        }
                    )
            )
        }
    }
        
    /**
     * A null token starts a new search for query on the given page; a non-null token continues an
     * earlier result and query is not sent.
     */
    override fun searchBooks(query: String, page: Int, token: String?): zm.u_2<BookPagedResult> {
        return if (token == null) apiService.searchBooks(page, query)
        else apiService.searchContinuation(page, token)
    }

    override fun loadPagedBooks(
        filter: NewspaperFilter,
        token: String?,
        page: Int
    ): Single<BookPagedResult> {
        // A category other than Book gets an empty result and no request is made.
        if (filter.category != Newspaper.Category.Book) {
            return Single.just(BookPagedResult())
        }
        // Each book type maps to one section list for loadBooks, and ALL sends an empty list. A
        // missing bookFilter, or any other type, throws IllegalStateException at call time rather
        // than returning a failed Single.
        return when (filter.bookFilter?.type) {
            NewspaperFilter.BookFilter.Type.FEATURED -> loadBooksFromSource(
                page,
                token,
                filter,
            ) { currentPage, continuationToken, bookFilter ->
                loadBooks(currentPage, continuationToken, bookFilter, listOf(SectionType.featured))
            }

            NewspaperFilter.BookFilter.Type.NEWS_RELEASES -> loadBooksFromSource(
                page,
                token,
                filter,
            ) { currentPage, continuationToken, bookFilter ->
                loadBooks(
                    currentPage,
                    continuationToken,
                    bookFilter,
                    listOf(SectionType.newreleases)
                )
            }

            NewspaperFilter.BookFilter.Type.JUST_ADDED -> loadBooksFromSource(
                page,
                token,
                filter
            ) { currentPage, continuationToken, bookFilter ->
                loadBooks(currentPage, continuationToken, bookFilter, listOf(SectionType.justadded))
            }

            NewspaperFilter.BookFilter.Type.ALL -> loadBooksFromSource(
                page,
                token,
                filter,
            ) { currentPage, continuationToken, bookFilter ->
                loadBooks(currentPage, continuationToken, bookFilter, emptyList())
            }

            else -> throw IllegalStateException("Book type should have filter.")
        }
    }

    /**
     * Posts a JSON body holding ProductToken to the checkout path. map discards the response so
     * success emits Unit, and errors are logged and still passed downstream.
     */
    override fun purchaseBook(bookPurchaseProduct: BookPurchaseProduct): Single<Unit> {
        val request = ApiRequest(
            Endpoints.purchase.value() ?: "",
            requestFactory.serviceManager.currentService,
            "v1/purchase/checkout"
        )
        val body = JsonObject()
        body.addProperty("ProductToken", bookPurchaseProduct.productToken)
        request.body = body.toString()
        return request.post()
            .map { }
            .doOnError { Logger.exception(it) }
    }

    /**
     * Matches by cid against the cached licensed books; the result is false when item is null or
     * books is still null.
     */
    override fun containsBook(item: BookItem?): Boolean =
        item != null && books?.any { book -> book.cid == item.getCid() } == true

    /**
     * Without a book id, no request is made and NotFound is emitted; otherwise the book's
     * effective licenses are fetched, parsed and combined with the book by LicenseStatus.of.
     */
    override fun loadEffectiveLicense(book: Book): Single<LicenseStatus> {
        return book.id?.let { id ->
            ApiRequest(
                requestFactory.getSettingValue(),
                requestFactory.serviceManager.currentService,
                "v1/books/$id/licenses/effective"
            ).get()
                .map { response -> requestFactory.parseEffectiveLicenses(response) }
                .flatMap { licenses -> Single.just(LicenseStatus.of(book, licenses)) }
        } ?: Single.just(LicenseStatus.NotFound)
    }

    override fun requestLicense(book: Book, local: Boolean): Single<License> {
        val bookRepository: BookContent? = book.content
        val localBookRepository: BookContent? = book.localContent
        // The local content id is used only when local is true and that id is non-null; otherwise
        // the remote content id is used, and orEmpty turns a missing one into an empty string.
        val id = if (local && localBookRepository?.contentId != null)
            localBookRepository.contentId
        else
            bookRepository?.contentId.orEmpty()
        // A missing content id fails the Single with No content instead of sending a request.
        return if (!id.isNullOrEmpty()) {
            val request = ApiRequest(
                Endpoints.content.value(),
                licenseService.serviceManager.currentService,
                "v1/content/$id/license"
            )
            val body = JsonObject()
            // The request body carries the generated id from generalInfo under deviceKey.
            body.addProperty("deviceKey", licenseService.generalInfo.generatedId)
            request.body = body.toString()
            request.post()
                .map { response -> licenseService.parseLicense(response) }
        } else {
            Single.error(Exception("No content"))
        }
    }

    /**
     * A null id fails the Single without a request; otherwise a renew request is posted and its
     * response parsed.
     */
    override fun renewLicense(book: Book): Single<BookRenewLicense> {
        return book.id?.let { id ->
            ApiRequest(
                requestFactory.getSettingValue(),
                requestFactory.serviceManager.currentService,
                "v1/books/$id/license/renew"
            ).post()
                .map { response -> requestFactory.parseRenewLicense(response) }
        } ?: Single.error(Exception("Book id can not be null."))
    }

    /**
     * Returns a cached Success at once. Otherwise, only while books are enabled, it blocks on a
     * search of page 0 and stores whether the total is above zero. A disabled result returns false
     * without caching, so it is checked again on the next call.
     */
    override fun isBooksAvailableSync(): Boolean {
        val message = "DefaultBooksRepository | isBooksAvailableSync | param == ${AppContainer.getInstance().getAppConfiguration().books.enabled} | url == ${Endpoints.books.value()}"
        Logger.tag("DefaultBooksRepository")
        Logger.info(message)
        availabilityState.apply {
            when (this) {
                is Resource.Success -> {
                    return data
                }
                else -> {}
            }
        }

        if (isBooksEnabled()) {
            val state = try {
                val metadata: PagedResultMetadata? = apiService.searchBooks(0)
                    .subscribeOn(Schedulers.io())
                    .blockingGet()
                    .metadata
                // Missing metadata counts as 0: a total of 0 gives false and a total of 12 gives
                // true.
                val size = metadata?.total ?: 0
                Resource.Success(size > 0, false)
            } catch (e: Exception) {
                Logger.exception(e)
                // An exception is cached as unavailable, so no retry happens until clear resets
                // the state.
                Resource.Success(false, false)
            }
            availabilityState = state
            return state.data
        }

        return false
    }

    @Synchronized
    override fun checkBooksAvailable(): Single<Boolean> {
        val message = "DefaultBooksRepository | isBooksAvailable | param == ${AppContainer.getInstance().getAppConfiguration().books.enabled} | url == ${Endpoints.books.value()}"
        Logger.tag("DefaultBooksRepository")
        Logger.info(message)
        availabilityState.apply {
            when (this) {
                is Resource.Success -> {
                    return Single.just(data)
                }
                else -> {}
            }
        }

        // A failed search becomes an empty BookPagedResult, whose total (0 when metadata is
        // missing) decides the cached value, so a failure is cached as unavailable.
        return if (isBooksEnabled()) {
            apiService.searchBooks(0)
                .onErrorReturn { BookPagedResult() }
                .doOnSuccess {
                    // The map that follows reads this cached value back, so the emitted Boolean
                    // equals what was just stored.
                    availabilityState = Resource.Success((it.metadata?.total ?: 0) > 0, false)
                }
                .map { availabilityState.let { state -> state is Resource.Success && state.data } }
                .subscribeOn(Schedulers.io())

        } else {
            // Disabled books emit false without caching anything.
            Single.just(false)
        }
    }


    /**
     * All three conditions must hold. For example, an empty books endpoint gives false even when
     * the configuration enables books and remote books are not restricted.
     */
    override fun isBooksEnabled(): Boolean {
        val appConfigBooksPermission = !AppContainer.getInstance().getRemoteBooks().isRestricted()
        val booksLicenseExist = AppContainer.getInstance().getAppConfiguration().books.enabled
        val serviceEndpointExist = Endpoints.books.value().isNullOrEmpty().not()
        val isRemoteBookEnabled = booksLicenseExist && serviceEndpointExist && appConfigBooksPermission
        return isRemoteBookEnabled
    }

    /**
     * Without a token, builds a fresh search from the filter; with a token, the filter and
     * sections are ignored and the continuation page is fetched.
     */
    fun loadBooks(
        page: Int,
        token: String?,
        filter: NewspaperFilter,
        sections: List<SectionType>
    ): Single<BookPagedResult> {
        return if (token == null) {
            // Genre, category and access type each become a one-element list, or null when absent.
            val genres = filter.bookFilter
                ?.genreId
                ?.toInt()
                ?.let { listOf(it) }
            val categories = filter.bookFilter
                ?.categoryId
                ?.toInt()
                ?.let { listOf(it) }
            val accessTypes = filter.accessType
                ?.value
                ?.let { listOf(it) }
            val pvn = filter.bookFilter
                ?.let { fil ->
                    val collectionId = fil.collectionId
                    val collectionName = fil.collectionName
                    // A collection is sent only when both its id and its name are present; if
                    // either is null, no collection filter is sent.
                    if (collectionId == null || collectionName == null) {
                        null
                    } else {
                        listOf(zn.h_2(collectionId.toInt(), collectionName))
                    }
                }
            // The query text is empty, so results depend only on the filters and the sections.
            apiService.searchBooks(
                page,
                "",
                categories,
                genres,
                accessTypes,
                pvn,
                sections
            )
        } else {
            apiService.searchContinuation(page, token)
        }
    }

    /**
     * On the first call, fetches the effective licenses, parses them into books and loads each
     * book's details in order with concatMapSingle. Later calls reuse the cached list, and
     * loadPage is always called afterwards.
     */
    fun loadBooksFromSource(
        page: Int,
        token: String?,
        filter: NewspaperFilter,
        loadPage: (Int, String?, NewspaperFilter) -> Single<BookPagedResult>,
    ): Single<BookPagedResult> {
        // The licensed books are fetched once and kept in [books]
        val licensedBooks: Single<List<Book>> = books?.let { Single.just(it) }
            ?: ApiRequest(
                requestFactory.getSettingValue(),
                requestFactory.serviceManager.currentService,
                "v1/licenses/effective"
            ).get()
                .map { response -> requestFactory.parseLicensedBooks(response) }
                .flattenAsObservable { it }
                .concatMapSingle { book -> loadBook(book) }
                .toList()
                .doOnSuccess { books = it }
        // A failure becomes an empty list and is not cached, because doOnSuccess runs only on
        // success, so the next call fetches the licenses again.
        return licensedBooks
            .onErrorReturn { emptyList() }
            .flatMap { appBooks ->
                Single.just(appBooks.filter { book ->
                    book.id != null && book.content?.contentId?.isNotEmpty() == true
                })
            }
            .flatMap { loadPage(page, token, filter) }
    }
}
