/*
 * Shows the view model's items in a list with a status view, for the service id passed in the
 * fragment's arguments. onCreateView gets the view-model factory from the app component. It starts
 * loading only when the view model has no service id yet. It then registers observers on the view
 * lifecycle, inflates the layout and wires up the toolbar, the retry button and the adapter. The
 * observers write to the recyclerView and statusView fields, which are set during inflation and
 * cleared in onDestroyView.
 */
package app.ixnotor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.Resource
import app.adapter.IxnoTorAdapter
import app.base.ReaderFragment
import app.di2.AppComponentImpl
import app.viewmodel.IxnoTorViewModel
import com.evsanor.chinapress.android.R
import com.evsanor.pressreader.android.view.LoadingStatusView
import mo.d0

class IxnoTorFragment : ReaderFragment() {
    private lateinit var viewModelProvider: ViewModelProvider.Factory

    lateinit var viewModel: IxnoTorViewModel

    @JvmField var recyclerView: RecyclerView? = null

    @JvmField var statusView: LoadingStatusView? = null

    val title: String
        get() = getString(R.string.pref_ixnotor)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val component = app.di.AppComponent.ComponentHolder.component
        if (component != null) {
            viewModelProvider = (component as AppComponentImpl).viewModelFactoryProvider.get()
        }
        // The view model comes from this fragment's store, so it survives view recreation and
        // keeps its service id.
        viewModel = ViewModelProvider(viewModelStore, viewModelProvider).get(IxnoTorViewModel::class.java)

        val serviceId = args.getLong("service_id")
        // Only the first view creation for a given view model sets the id, marks the state empty
        // and loads; later recreations reuse what the view model already holds.
        if (viewModel.serviceId == null) {
            viewModel.serviceId = serviceId
            viewModel.emptyState.value = Resource.Empty()
            viewModel.load()
        }

        val context = requireContext()

        viewModel.items.observe(viewLifecycleOwner) { items ->
            (recyclerView?.adapter as? IxnoTorAdapter)?.submitList(items)
        }

        viewModel.status.observe(viewLifecycleOwner) { status ->
            statusView?.status = status
        }

        val emptyMessage = String.format(
            "%s\n%s", context.getString(R.string.subscriptions_no_subscriptions_title),
            context.getString(R.string.subscriptions_no_subscriptions_title_summary)
        )

        // Any other resource type leaves the status view unchanged.
        viewModel.emptyState.observe(viewLifecycleOwner) { resource ->
            if (resource is Resource.Empty<*>) {
                statusView?.showEmpty(emptyMessage)
            }
        }

        return inflater.inflate(R.layout.pr_ixnotor, container, false).run {
            findViewById<Toolbar>(R.id.toolbar)?.setNavigationOnClickListener {
                requireActivity().onBackPressed()
            }

            recyclerView = findViewById(R.id.ixnotor_list)

            findViewById<Toolbar>(R.id.toolbar)?.apply {
                // Visible only when arguments exist and hideToolbar is false or absent, since
                // getBoolean defaults to false; null arguments hide the toolbar.
                visibility = if (arguments?.getBoolean("hideToolbar") == false) View.VISIBLE else View.GONE
            }

            statusView = findViewById(R.id.ixnotor_status_view)
            statusView?.button?.setOnClickListener {
                viewModel.load()
            }

            recyclerView?.let { recyclerView ->
                recyclerView.layoutManager = LinearLayoutManager(context)

                // Unsubscribe clicks on each row go to a listener that holds this fragment.
                recyclerView.adapter = IxnoTorAdapter().apply {
                    listener = UnsubscribeClickListener(this@IxnoTorFragment)
                }
            }

            this
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both are cleared so the fragment holds no references to the destroyed view; the
        // observers' safe calls then do nothing.
        recyclerView = null
        statusView = null
    }

    companion object {
        const val FLAG_NONE = 0
    }
}
