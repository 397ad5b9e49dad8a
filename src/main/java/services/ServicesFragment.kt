package services

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.core.os.bundleOf
import app.base.ReaderFragment
import app.di4.AppContainer

/** The list of the configured services, by name; mode is the onboarding step it is shown for. */
class ServicesFragment : ReaderFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = ListView(inflater.context)
        list.adapter = ArrayAdapter(inflater.context, android.R.layout.simple_list_item_1, AppContainer.getInstance().getLocalBooks().getServices().map { it.name })
        return list
    }

    companion object {
        @JvmStatic
        fun newInstance(mode: Int) = ServicesFragment().apply { arguments = bundleOf("mode" to mode) }
    }
}
