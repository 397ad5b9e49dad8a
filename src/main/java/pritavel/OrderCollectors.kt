/*
 * Two suspend functions that an order fragment runs to feed its views. OrderStateCollector
 * attaches the library callback, then turns each ReaderState into loader, calendar, button,
 * switch, follow, thumbnail and download-progress updates, and re-registers the library observer.
 * OrderEffectCollector relays the action subject to handle and stays suspended until its coroutine
 * is cancelled.
 */
package pritavel

import android.view.View
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import app.di4.AppContainer
import app.newspaper.open.MyLibraryGroupItem
import com.evsanor.chinapress.android.R
import com.evsanor.pressreader.android.core.catalog.IssueDateInfo
import com.evsanor.pressreader.android.core.catalog.Newspaper
import com.evsanor.pressreader.android.reading.nativeflow.views.ThumbnailParams
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation

/** Shows each order state on the fragment's views while they are started. */
class OrderStateCollector(val state: LiveData<ReaderState>, val continuation: Continuation<Unit>?, val fragment: OrderFragment) :
    suspend (CoroutineScope) -> Unit {
    private var shown: Newspaper? = null

    override suspend fun invoke(scope: CoroutineScope) {
        // This must precede the first render, because render ends with libraryObserver.register,
        // which reads this callback.
        fragment.viewModel.libraryObserver.callback = fragment.libraryCallback
        state.asFlow().collect { render(it.values) }
    }

    @Suppress("UNCHECKED_CAST")
    fun render(values: Array<Any?>) {
        val model = fragment.viewModel
        // Only a Boolean true counts as loading, so the null in an empty state reads as not
        // loading.
        val loading = values[2] == true
        val date = values[1] as IssueDateInfo?
        fragment.paymentOptionsLoader?.visibility = if (loading) View.VISIBLE else View.GONE
        fragment.calendarView?.run {
            // A missing issue-date list is passed to the calendar as empty.
            setData(date?.date, values[6] as List<IssueDateInfo>? ?: emptyList(), null, date != null)
            refresh()
        }
        fragment.setOkButtonState(!loading, date?.date != null)
        fragment.subscribeSwitch?.isChecked = values[11] == true
        fragment.supplementsSwitch?.isChecked = model.orderModel.selection.withSupplements
        val newspaper = model.orderModel.selectedNewspaper
        fragment.updateFollowButton(newspaper?.isFavorite == true)
        // This is an identity check, so the thumbnail is bound again only when a different
        // Newspaper object is selected, not on every state.
        if (newspaper != null && newspaper !== shown) {
            shown = newspaper
            val thumbnail = fragment.binding.orderThumbnail
            // An unset or zero layout width falls back to half of layoutMetrics.width. For
            // example, 1080 gives a width of 540 and a height of 540 * 4 / 3 = 720.
            val width = thumbnail.layoutParams?.width?.takeIf { it > 0 } ?: (fragment.layoutMetrics.width / 2)
            thumbnail.bind(width, width * 4 / 3, ThumbnailParams(newspaper))
        }
        // The picked issue's library entry drives the download progress and the library observer.
        val cid = values[0] as String?
        val issue = if (cid != null && date?.date != null) AppContainer.getInstance().getDeviceInfo().findIssue(cid, date.date) else null
        fragment.downloadProgress?.let {
            it.myLibraryGroupItem = issue?.let { found -> MyLibraryGroupItem(found) }
            it.refresh()
        }
        // register replaces any earlier registration, so calling it on every state still leaves a
        // single subscription.
        model.libraryObserver.register()
    }
}

/** Handles the order screen's one-off actions while its views are started. */
class OrderEffectCollector(val effects: PublishSubject<ReaderAction>, val continuation: Continuation<Unit>?, val fragment: OrderFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The coroutine never resumes on its own. Cancellation disposes the Rx subscription, so no
        // action is handled after the collector stops.
        suspendCancellableCoroutine<Unit> { cont ->
            val subscription = effects.subscribe { handle(it) }
            cont.invokeOnCancellation { subscription.dispose() }
        }
    }

    fun handle(action: ReaderAction) {
        // Actions that arrive while the fragment has no context are dropped.
        val context = fragment.context ?: return
        when (action) {
            is ReaderAction.Message -> Toast.makeText(context, action.text, Toast.LENGTH_LONG).show()
            is ReaderAction.LoadFailed -> Toast.makeText(context, fragment.viewModel.error ?: context.getString(R.string.error_connection), Toast.LENGTH_LONG).show()
            else -> fragment.progressDialog?.dismiss()
        }
    }
}
