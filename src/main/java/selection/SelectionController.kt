package selection

/** The item chosen in a selection list; a tapped view's tag is its item. */
class SelectionController {
    private var selected: SelectionItem? = null

    fun select(item: SelectionItem?) {
        selected = item
    }

    fun current(): SelectionItem? = selected
}
