/*
 * Wraps one catalog entry (a newspaper, document, book or book item held as a ServiceConfig) and
 * derives what a list cell needs: the thumbnail image model, a formatted issue date, an access
 * badge and the click action. Subclasses draw the cell in bindView and may supply a books
 * repository, a book opener, a smart flag, a custom image model or a bitmap transform. The click
 * action is a lambda that reads the current newspaper and the download status each time it runs,
 * then cancels, downloads or opens the entry. The title and smart flag are cached on first read,
 * so later reassigning newspaper does not change them.
 */
package app.catalog.item

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import app.account.ServiceConfig
import app.account.UrlBuilder
import bb.BaseActivity
import app.books.BooksRepository
import com.evsanor.pressreader.android.core.catalog.Newspaper
import app.config.AppServices
import app.di4.AppContainer
import app.image.toImageModel
import app.navigation.ActivityFinder
import app.newspaper.open.BookOpener
import app.newspaper.open.NewspaperOpenController
import app.newspaper.open.NewspaperOpenHelper
import bn.a_2
import book.BookItem
import com.evsanor.chinapress.android.R
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter
import com.evsanor.pressreader.android.core.catalog.books.model.Book
import com.evsanor.pressreader.android.mylibrary.NewspaperInfo
import com.evsanor.pressreader.android.publications.model.Document
import com.evsanor.pressreader.android.thumbnail.NewspaperDownloadProgress
import com.bumptech.glide.load.model.GlideUrl as f_2
import mo.h_2
import java.text.SimpleDateFormat
import java.util.Locale

abstract class CatalogItemBase(
    var newspaper: ServiceConfig,
    val subscription: a_2,
    val baseUrl: String,
    val width: Int,
    val height: Int,
    val mode: NewspaperFilter.Mode,
) {

    companion object {
        /**
         * Shared by every item and used only to pass an issue date as eight digits, year then
         * month then day, when opening a newspaper that is not in the library.
         */
        private val compactDateFormat = SimpleDateFormat("yyyyMMdd", Locale.US)
    }

    /**
     * getAccessType in this class only ever returns SampleIssue, Free or None; the other values
     * come only from overrides.
     */
    enum class AccessType {
        None,
        Free,       //free issue
        SampleIssue,//show sample issues
        SampleBook,
        New,

    }

    private val pageLoader = UrlBuilder()

    /**
     * Read once when the item is built, so a later settings change does not affect an existing
     * item.
     */
    private val freeIssuesEnabled: Boolean =
        AppContainer.getInstance().appConfiguration.settings.freeIssuesEnabled

    /**
     * Evaluated on first access; a null title becomes an empty string.
     */
    private val titleLazy = lazy { newspaper.title ?: "" }
    val title: String
        get() = titleLazy.value

    abstract fun bindView(context: Context, holder: View, requirePortrait: Boolean)

    open val extraProvider: BooksRepository?
        get() = null

    open val bookOpener: BookOpener?
        get() = null

    /**
     * Like the title, the value is fixed at first read even if newspaper is reassigned.
     */
    private val smartEnabledLazy = lazy { newspaper.enableSmart }
    open val isSmartEnabled by smartEnabledLazy

    /**
     * Returns a GlideUrl when a preview URL exists, a string image model for documents, an image
     * model from the split base URL for all else, or null when that URL cannot be built. The
     * preview URL is checked first, so it wins even for a document.
     */
    open fun buildIssueUrl(): Any? {
        val previewUrl = newspaper.previewUrl
        val url: String
        if (previewUrl != null) {
            url = pageLoader.buildUrlWithParams(
                previewUrl, UrlBuilder.UrlParameters(
                    null, null, null, null, null, null, h_2.J0(width), null, null
                )
            )
            return f_2(url)
        } else if (newspaper is Newspaper) {
            if ((newspaper as Newspaper).category == Newspaper.Category.Document) {
                // The document id is appended directly to the transformer URL, and the cid is
                // passed as the second argument of toImageModel.
                val transformerUrl = AppServices.subject().s()?.url
                return "$transformerUrl${(newspaper as Newspaper).documentId}".toImageModel("?" + newspaper.cid)
            }
        }
        // For example, in any mode other than LatestIssueDates a newspaper with a related issue
        // gets the related issue's cid, date and versions in its thumbnail URL.
        var issue = newspaper
        // The related issue is used unless latest issue dates are shown
        if (issue is Newspaper) {
            val childIssue = issue.relatedIssue
            if (childIssue != null && mode != NewspaperFilter.Mode.LatestIssueDates) {
                issue = childIssue
            }
        }
        // Requests page 1 of the chosen issue; the pair's first value is the URL and its second is
        // passed on to toImageModel.
        val invalidParameter = pageLoader.splitUrl(
            baseUrl, UrlBuilder.UrlParameters(
                issue.cid,
                1,
                issue.issueDate, null,
                issue.issueVersion,
                issue.expungeVersion,
                h_2.J0(width), null, null
            )
        )
        if (invalidParameter == null) {
            return null
        }
        return invalidParameter.first.toImageModel(invalidParameter.second)
    }

    /**
     * Default is the identity; subclasses may return a changed bitmap or null.
     */
    open fun transformBitmap(bitmap: Bitmap): Bitmap? {
        return bitmap
    }

    /**
     * Empty string for anything that is not a Book, and for a BookItem whose book is null.
     */
    fun getBookId(): String {
        return when (val currentObj = newspaper) {
            is Book -> currentObj.id
            is BookItem -> currentObj.book?.id ?: ""
            else -> ""
        }
    }

    /**
     * Returns an empty string when the issue date is null. When shouldShowFullDate accepts the
     * schedule, the pattern comes from the date_format_1 resource; otherwise only the month name
     * and four-digit year are shown, both in the default locale.
     */
    fun formatIssueDate(context: Context): String {
        return newspaper.run {
            issueDate?.let { issueDate ->
                if (Newspaper.shouldShowFullDate(schedule)) {
                    SimpleDateFormat(context.getString(R.string.date_format_1), Locale.getDefault()).format(
                        issueDate
                    )
                } else {
                    SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(issueDate)
                }
            }
        } ?: ""
    }

    /**
     * The sample check comes first in the when, so a cid listed in sampleIssueCids gives
     * SampleIssue even if every free condition also holds.
     */
    open fun getAccessType(): AccessType {

        val container = AppContainer.getInstance()
        val hotspotManager = container.accountManager
        // True when the mirovik feature is off or the current zone is inactive; either one is
        // enough.
        val isHotspotDisabled = !hotspotManager.mirovikEnabled || !hotspotManager.currentZone.isActive()
        var isPaid = false
        // isPaid stays false when this lookup returns null or the session has no subscriber data.
        android.support.v4.media.b_2.e()?.let { service ->
            val subscriber = container.userSession.getSubject(service)?.value?.data
            isPaid = subscriber?.isPaid ?: false
        }
        // Free needs all four conditions. For example, a free title with free issues enabled still
        // gets None while the mirovik is enabled with an active zone, or while the user is paid.
        val isFree = (newspaper.isFree && freeIssuesEnabled && isHotspotDisabled && !isPaid)
        val isSample =
            container.appConfiguration.settings.sampleIssueCids.contains(newspaper.cid)


        return when {
            isSample -> AccessType.SampleIssue

            isFree   -> AccessType.Free

            else     -> AccessType.None
        }
    }

    /**
     * The ItemAction gets the current newspaper, the subscription and extraProvider as its opener.
     * The lambda takes the activity, an unused second argument and the download progress, and it
     * re-reads newspaper on each call.
     */
    open fun createActionHandler(): ItemAction {
        return ItemAction(
            newspaper = newspaper,
            subscription = subscription,
            opener = extraProvider,
            { activity, _, data ->
                val issue = newspaper
                when (data.status) {
                    // With no library issue, nothing happens.
                    NewspaperDownloadProgress.Status.Downloading -> {
                        //Cancel downloading
                        data.issue?.cancelDownload()
                    }

                    NewspaperDownloadProgress.Status.Cloud       -> {
                        when {
                            // A null data.issue (not in the library) takes this branch because of
                            // the `?: true`, so the book-opening branch is only reached with a
                            // non-null issue that needs no download.
                            data.issue?.requiresDownload() ?: true -> {
                                data.issue?.startDownload()
                                // A newspaper not in the library is opened or ordered.
                                if (data.issue == null && issue is Newspaper) {
                                    // The date is sent in the compact form, or as an empty string
                                    // when the newspaper has no issue date.
                                    AppContainer.getInstance().activityFinder.openNewspaper(
                                        ActivityFinder.findRouter(activity), issue.cid, issue.serviceName,
                                        issue.issueDate?.let { compactDateFormat.format(it) } ?: "", 0
                                    )
                                }
                            }

                            else                     -> {
                                // A Book or BookItem is opened only when a router is found for the
                                // activity and bookOpener is not null; the router itself is only
                                // checked, not passed. Any other type does nothing here.
                                when (issue) {
                                    is Book      -> {
                                        ActivityFinder.findRouter(activity)
                                            ?.let { router ->
                                                bookOpener?.open(
                                                    issue,
                                                    activity,
                                                    ActivityFinder
                                                        .findHost(activity),
                                                    subscription
                                                )
                                            }
                                    }

                                    is BookItem  -> {
                                        issue.book
                                            ?.let { book ->
                                                ActivityFinder
                                                    .findRouter(activity)?.let { router ->
                                                        bookOpener?.open(
                                                            book, activity,
                                                            ActivityFinder
                                                                .findHost(activity), subscription
                                                        )
                                                    }
                                            }
                                    }

                                    else         -> {
                                    }
                                }

                            }
                        }
                    }

                    else                                    -> {
                        // Reached for every status other than Downloading and Cloud.
                        when {
                            (issue as? Newspaper)?.category == Newspaper.Category.Document -> {
                                // When the newspaper has no Document, a minimal one is built from
                                // its cid and title, with RTL or LTR taken from isRightToLeft.
                                val docItem = (issue as Newspaper).document ?: Document(
                                    cid = issue.cid,
                                    title = issue.title ?: "",
                                    displayTitle = null,
                                    writingDirection = if (issue.isRightToLeft) "RTL" else "LTR",
                                    widgetUrl = null,
                                    previewUrl = null,
                                    fields = null
                                )
                                // Only marks the document item as not ready; nothing is opened in
                                // this branch.
                                NewspaperOpenHelper.getDocumentItem(docItem)
                                    .isReady = false
                            }

                            else                                           -> {
                                when (issue) {
                                    is Book      -> {
                                        ActivityFinder.findRouter(activity)
                                            ?.let { router ->
                                                bookOpener?.open(
                                                    issue,
                                                    activity,
                                                    ActivityFinder
                                                        .findHost(activity),
                                                    subscription
                                                )
                                            }
                                    }

                                    is BookItem  -> {
                                        issue.book
                                            ?.let { book ->
                                                ActivityFinder
                                                    .findRouter(activity)?.let { router ->
                                                        bookOpener?.open(
                                                            book, activity,
                                                            ActivityFinder
                                                                .findHost(activity), subscription
                                                        )
                                                    }
                                            }
                                    }

                                    else         -> {
                                        // Copies the cid, date and service name, and parses the
                                        // schedule so the opener gets it in Newspaper's parsed
                                        // form.
                                        val info = NewspaperInfo().apply {
                                            cid = issue.cid
                                            issueDate = issue.issueDate
                                            serviceName = issue.serviceName
                                            schedule = Newspaper.parseSchedule(issue.schedule)
                                        }
                                        // The activity must be a BaseActivity, or this cast throws
                                        // a ClassCastException.
                                        NewspaperOpenHelper.openWithOptions(
                                            activity as BaseActivity,
                                            NewspaperOpenController.OpenOptions(
                                                info
                                            ), null
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

            }
        )
    }

}
