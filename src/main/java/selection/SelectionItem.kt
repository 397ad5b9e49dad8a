package selection

/** An entry of a selection list. */
interface SelectionItem
