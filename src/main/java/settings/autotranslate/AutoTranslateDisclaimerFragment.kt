/*
 * Shows a one-button alert with the auto-translate disclaimer title and the translation disclaimer
 * text.
 */
package settings.autotranslate

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.evsanor.chinapress.android.R

/** The auto-translate disclaimer, the destination of the settings' autoTranslateTo action. */
class AutoTranslateDisclaimerFragment : DialogFragment() {
  /**
   * The OK button has no listener, so tapping it only dismisses the dialog.
   */
  override fun onCreateDialog(savedInstanceState: Bundle?) = AlertDialog.Builder(requireContext())
    .setTitle(R.string.pref_auto_translate_disclaimer)
    .setMessage(R.string.translation_disclaimer)
    .setPositiveButton(R.string.btn_ok, null)
    .create()
}
