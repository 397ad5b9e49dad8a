package app.observer

import android.app.ProgressDialog
import app.base.ReaderFragment

/** A reader screen that shows a progress dialog while its content loads (kind 0 of ObserverDispatcher). */
open class ReadingFragment : ReaderFragment() {
    private var progressDialog: ProgressDialog? = null

    fun showProgressDialog(message: String?) {
        if (progressDialog?.isShowing == true) return
        progressDialog = ProgressDialog.show(requireContext(), null, message, true, false)
    }

    fun hideProgressDialog() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    override fun onDestroyView() {
        hideProgressDialog()
        super.onDestroyView()
    }
}
