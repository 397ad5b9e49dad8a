/*
 * The subclass's binding is inflated in onCreateView and handed to onBindingCreated once the view
 * exists. onDestroyView releases the progress dialog, the subscriptions and the binding, so
 * reading binding after that throws. Both routers are looked up from the current activity on each
 * access and are null when it has none.
 */
package base

import android.app.Dialog
import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.navigation.ActivityFinder
import com.evsanor.pressreader.android.core.RouterFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import of.NavigationListener

/** A dialog fragment whose view is a view binding, with a progress dialog and the activity's routers. */
@Suppress("DEPRECATION")
abstract class BindingDialogFragment<T : ViewBinding> : DialogFragment() {
    private var viewBinding: T? = null
    private var progressDialog: Dialog? = null

    /** Work that ends with the view. */
    val subscriptions = CompositeDisposable()

    val binding: T
        get() = checkNotNull(viewBinding) { "binding used outside the view's lifetime" }

    val dialogRouter: RouterFragment?
        get() = (activity as? NavigationListener)?.dialogRouter

    val routerFragment: RouterFragment?
        get() = ActivityFinder.findRouterFragment(activity)

    /** The request code the opener put in the arguments as requestForResult, -1 when none. */
    val requestCode: Int
        get() = arguments?.getInt("requestForResult", -1) ?: -1

    abstract fun bindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> T

    abstract fun onBindingCreated(binding: T)

    /** Dismisses at once: the dialog is gone when this returns. */
    fun dismissNow() {
        dismiss()
        // dismiss only schedules the fragment's removal; running the pending transactions applies
        // it before this method returns.
        parentFragmentManager.executePendingTransactions()
    }

    fun resultFragment(): Fragment? = targetFragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // When container is null, the new FrameLayout gives the inflater a parent for layout
        // params; false keeps the view from being attached to it.
        val created = bindingInflater()(inflater, container ?: FrameLayout(inflater.context), false)
        viewBinding = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onBindingCreated(binding)
    }

    fun showProgressDialog(message: String? = null) {
        // A call made while a progress dialog is showing keeps that dialog rather than opening a
        // second one.
        if (progressDialog?.isShowing == true) return
        progressDialog = ProgressDialog.show(requireContext(), null, message, true, false)
    }

    fun hideProgressDialog() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    override fun onDestroyView() {
        hideProgressDialog()
        // clear disposes the running work but leaves the container usable, so work added after the
        // view is recreated still runs.
        subscriptions.clear()
        viewBinding = null
        super.onDestroyView()
    }
}
