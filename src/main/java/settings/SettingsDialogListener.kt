/*
 * Applies the choice made in a settings dialog: for kind 0 it runs the cleanup picked by the
 * list's checked row, otherwise it stores the back-issue retention picked by the clicked index and
 * updates the storage description.
 */
package settings

import android.app.ActivityManager
import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.evsanor.chinapress.android.R

/**
 * Handles the settings dialogs: kind 0 is the cleanup dialog, any other kind
 * picks how many days of back issues to keep.
 */
class SettingsDialogListener(
    private val fragment: SettingsAllFragment,
    private val kind: Int
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        when (kind) {
            0 -> {
                // Reads the checked row, not the clicked index i; a checked row other than 0, 1 or
                // 2 only dismisses.
                when ((di as AlertDialog).listView.checkedItemPosition) {
                    0 -> fragment.viewModel.cleanup()
                    1 -> fragment.viewModel.run { cleanup(); preferences.clear() }
                    2 -> {
                        val context: Context = fragment.requireContext()
                        val activityManager = ContextCompat.getSystemService(
                            context,
                            ActivityManager::class.java
                        )
                        // getSystemService may return null, in which case nothing is cleared.
                        activityManager?.clearApplicationUserData()
                    }
                }
                di.dismiss()
            }
            else -> {
                // The first entry means "never clean up".
                val keep = if (i == 0) -1 else fragment.viewModel.keepBackIssuesOptions[i - 1]
                // Example: i = 2 stores keepBackIssuesOptions[1], while i = 0 stores -1.
                fragment.viewModel.preferences.setKeepBackIssuesDays(keep)
                // Any value below 1, including -1, shows the never text.
                val keepText =
                    if (keep < 1) fragment.getString(R.string.cleanup_never)
                    else fragment.getString(R.string.keep_back_issues, keep)
                fragment.binding.storageSection.keepBackIssues.description = keepText
                di.dismiss()
            }
        }
    }
}
