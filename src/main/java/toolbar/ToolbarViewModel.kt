package toolbar

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The selected tab of a tabbed toolbar; a selection made with notify reaches the observers of tabChanges. */
class ToolbarViewModel : ViewModel() {
    var tab = 0
        private set
    val tabChanges = MutableLiveData<Int>()

    fun selectTab(index: Int, notify: Boolean) {
        tab = index
        if (notify) tabChanges.value = index
    }
}
