package com.evsanor.pressreader.android.publications.adapter

import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

/** The article rows of search results; its show-all row reports to the listener while that is alive. */
abstract class SearchResultsArticlesAdapter(listener: Listener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface Listener {
        fun onShowAllClick()
    }

    val listenerReference = WeakReference(listener)
}
