package app.hub.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evsanor.chinapress.android.R
import ge.a_2.b_2 as Sorting

/** An order publications can be listed in, with its label. */
class SortingOption(val sorting: Sorting, val title: Int)

/** A publications result row; a sorting row offers [items]. */
class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val items = listOf(SortingOption(Sorting.Relevance, R.string.sorting_relevance), SortingOption(Sorting.Date, R.string.sorting_date))
}
