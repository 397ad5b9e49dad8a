package sections

import app.base.ReaderFragment

/** The list of sections; its close button goes to the callback. */
open class SectionListFragment : ReaderFragment() {
    interface Callback {
        fun onCloseClick()
    }

    var callback: Callback? = null
}
