package settings

import androidx.lifecycle.viewModelScope
import com.evsanor.pressreader.android.settings.databinding.DebugSectionBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Debug mode checkbox listener. It updates the service name row on the caller's thread and saves
 * debug mode on the IO dispatcher, with the progress dialog shown meanwhile.
 */
class HotspotToggleHandler(private val section: DebugSectionBinding, private val fragment: SettingsFragment) : (Boolean) -> Unit {
  override fun invoke(checked: Boolean) {
    section.itemServiceName.setSettingEnabled(checked)
    val viewModel = fragment.viewModel
    viewModel.viewModelScope.launch(Dispatchers.IO) {
      EnableDebugModeCoroutine(viewModel, checked).run()
    }
  }
}
