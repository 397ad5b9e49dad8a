/*
 * Wraps an appcompat SearchView and an end-aligned spinner, turning each text change and submit
 * into one Listener call. Focus changes run the started or ended runnable and then refresh, which
 * shows the magnifier icon as a back button or hides it; the back-icon setters take effect only at
 * the next refresh.
 */
package search

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.view.Gravity
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.SearchView

/** The search screen's query field; its leading icon goes back while shown. */
class SearchBarView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    fun interface Listener {
        fun onQuery(query: String, submitted: Boolean)
    }

    private val field = SearchView(context).also { addView(it) }
    private var showBackIcon = false
    private var forceShowBackIcon = false
    private var started: Runnable? = null
    private var ended: Runnable? = null

    init {
        field.setOnQueryTextFocusChangeListener { _, focused ->
            (if (focused) started else ended)?.run()
            refresh()
        }
    }

    fun setHint(res: Int) {
        field.queryHint = context.getString(res)
    }

    /**
     * false means no submit, but the change still reaches onQueryTextChange, reported with
     * submitted false.
     */
    fun setText(text: String?) = field.setQuery(text, false)

    fun setListener(listener: Listener) = field.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String): Boolean {
            listener.onQuery(query, true)
            // Dropping focus fires the focus listener, so ended runs and the back icon is
            // rechecked.
            field.clearFocus()
            // true marks the submit handled, so SearchView takes no default action.
            return true
        }

        override fun onQueryTextChange(query: String): Boolean {
            listener.onQuery(query, false)
            return true
        }
    })

    fun setShowBackIcon(show: Boolean) {
        showBackIcon = show
    }

    fun setForceShowBackIcon(force: Boolean) {
        forceShowBackIcon = force
    }

    fun setOnSearchStartedListener(listener: Runnable) {
        started = listener
    }

    fun setOnSearchEndedListener(listener: Runnable) {
        ended = listener
    }

    fun clearSearchFocus() = field.clearFocus()

    /** Keeps the field open (opening it takes the focus, so only while closed); the back icon shows when forced, or while searching when allowed. */
    fun refresh() {
        if (field.isIconified) field.isIconified = false
        field.findViewById<ImageView>(androidx.appcompat.R.id.search_mag_icon)?.apply {
            // && binds tighter than ||: forced shows it, otherwise it needs both the flag and
            // focus.
            visibility = if (forceShowBackIcon || showBackIcon && field.hasFocus()) VISIBLE else GONE
            // Back works only when the context is an Activity.
            setOnClickListener { (context as? Activity)?.onBackPressed() }
        }
    }

    /**
     * Declared after the field, so it is added later and draws above it.
     */
    private val progress = ProgressBar(context).also {
        it.visibility = GONE
        addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.CENTER_VERTICAL))
    }

    /** Shows a spinner at the bar's end while some search runs. */
    fun setLoading(loading: Boolean) {
        progress.visibility = if (loading) VISIBLE else GONE
    }
}
