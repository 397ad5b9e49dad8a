package toolbar

import androidx.lifecycle.MutableLiveData

/** A toolbar action's on/off state (e.g. its edit mode), observed by the screen. */
class ToolbarActionModel {
    val active = MutableLiveData(false)

    fun setActive(value: Boolean) {
        active.value = value
    }
}
