package settings

import android.app.ProgressDialog
import java.util.WeakHashMap

/** The settings screen under the name its collectors and dialog listener use. */
typealias SettingsAllFragment = SettingsFragment

private val progressDialogs = WeakHashMap<SettingsFragment, ProgressDialog>()

/** A progress dialog over the screen while a long settings action runs. */
@Suppress("DEPRECATION")
fun SettingsFragment.showProgressDialog() {
  if (progressDialogs[this]?.isShowing == true) return
  progressDialogs[this] = ProgressDialog.show(requireContext(), null, null, true, false)
}

fun SettingsFragment.hideProgressDialog() {
  progressDialogs.remove(this)?.dismiss()
}
