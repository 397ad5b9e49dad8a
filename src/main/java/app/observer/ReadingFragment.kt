package app.observer

import android.app.ProgressDialog
import app.base.ReaderFragment

/** A reader screen that shows a progress dialog while its content loads (kind 0 of ObserverDispatcher); its button opens its external link, or else its dialog. */
abstract class ReadingFragment : ReaderFragment() {
    class Config {
        @JvmField var externalLink = ""
        @JvmField var showDialog = false
    }

    class Model {
        @JvmField val config = Config()
    }

    abstract val viewModel: Model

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
