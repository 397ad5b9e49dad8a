package com.evsanor.pressreader.android.publications.adapter

import androidx.lifecycle.h0_2
import androidx.recyclerview.widget.RecyclerView
import app.list.ListItem
import java.lang.ref.WeakReference

/** The article rows of search results; its show-all row reports to the listener while that is alive. */
abstract class SearchResultsArticlesAdapter(listener: Listener, viewModel: ResultsModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface Listener {
        fun onShowAllClick()
    }

    /** The screen's state; isEmptyResult is reset when the rows are cleared. */
    interface ResultsModel {
        val isEmptyResult: h0_2<Boolean?>?
    }

    val listenerReference = WeakReference(listener)
    val viewModelRef = WeakReference(viewModel)
    val items = ArrayList<ListItem>()
    /** Where the next page of results starts. */
    var offset = 0

    override fun getItemCount() = items.size
}
