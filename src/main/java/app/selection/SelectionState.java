package app.selection;

import java.util.LinkedHashSet;
import java.util.Set;

/** The items picked in a selection, in the order picked. */
public final class SelectionState {
    public final Set<Object> selectedItems = new LinkedHashSet<>();

    public boolean contains(Object item) {
        return selectedItems.contains(item);
    }
}
