package downloads

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.base.ReaderFragment

/** The downloads screen; its view model turns actions into navigation the screen observes. */
abstract class DownloadsFragment : ReaderFragment() {
    class Model : ViewModel() {
        val navigation = MutableLiveData<DownloadsAction>()

        fun dispatch(action: DownloadsAction) {
            navigation.value = action
        }
    }

    abstract val viewModel: Model
}
