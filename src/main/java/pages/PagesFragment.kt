package pages

import androidx.recyclerview.widget.LinearLayoutManager2
import androidx.recyclerview.widget.RecyclerView
import app.base.ReaderFragment

/** The list of an issue's pages with its sections; the sections button opens the section menu. */
abstract class PagesFragment : ReaderFragment() {
    interface Presenter {
        fun reload()
    }

    class ViewModel(val pagesController: PagesController)

    /** The list's rows: pagemodels.PageItem and SectionItem. */
    abstract class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var data: List<Any> = emptyList()

        override fun getItemCount() = data.size
    }

    abstract fun presenter(): Presenter
    abstract val viewModel: ViewModel
    abstract val layoutManager: LinearLayoutManager2
    abstract val adapter: Adapter
}
