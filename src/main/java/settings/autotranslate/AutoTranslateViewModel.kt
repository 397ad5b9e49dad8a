/*
 * Passes the screen's auto-translate on/off choice straight to the translation repository; the
 * model keeps no state beyond that repository.
 */
package settings.autotranslate

import androidx.lifecycle.ViewModel
import translation.TranslationRepository

/** The auto-translate settings screen's model. */
class AutoTranslateViewModel(val autoTranslateManager: TranslationRepository) : ViewModel() {
  fun setAutoTranslateEnabled(enabled: Boolean) = autoTranslateManager.setAutoTranslateEnabled(enabled)
}
