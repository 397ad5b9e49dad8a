/*
 * Carries the selection and the set of items added to it. The set is stored as passed.
 */
package app.events;

import java.util.Set;

import app.selection.SelectionState;

/** Items were added to a selection. */
public final class SelectEvent {
    public final SelectionState state;
    public final Set<?> items;

    public SelectEvent(SelectionState state, Set<?> items) {
        this.state = state;
        this.items = items;
    }
}
