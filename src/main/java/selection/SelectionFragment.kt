package selection

import app.base.ReaderFragment

/** A selection list screen; its done button hands the current selection to the listener. */
abstract class SelectionFragment : ReaderFragment() {
    interface Listener {
        fun onSelectionChanged(item: SelectionItem?)
    }

    var listener: Listener? = null

    abstract fun selectionModel(): SelectionController
}
