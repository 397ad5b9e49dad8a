package app.picker;

import app.selection.SelectionState;

/** A picker's selection and the item it shows now. */
public final class SelectionController {
    public SelectionState selectionState;
    public Object currentItem;
}
