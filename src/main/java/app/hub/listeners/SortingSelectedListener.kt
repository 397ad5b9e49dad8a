/*
 * Keeps the selected index shared with SortingSpinnerAdapter in step: a new position is stored in
 * the common IntRef, the adapter redraws its checks, and a weakly held view model re-sorts.
 */
package app.hub.listeners

import android.view.View
import android.widget.AdapterView
import app.search.SearchViewModel2
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

/** Picking another order re-runs the publications search in it; picking the current one does nothing. */
class SortingSelectedListener(
    private val adapter: SortingSpinnerAdapter,
    private val selected: Ref.IntRef,
    private val viewModel: WeakReference<SearchViewModel2>
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (position == selected.element) return
        selected.element = position
        adapter.notifyDataSetChanged()
        // If the view model has been collected, the choice is still recorded but no search runs.
        viewModel.get()?.sortPublications(adapter.items[position].sorting)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
