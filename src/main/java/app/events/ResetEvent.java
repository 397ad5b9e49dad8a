/*
 * Carries the selection that was emptied, so listeners can tell which one.
 */
package app.events;

import app.selection.SelectionState;

/** A selection was emptied. */
public final class ResetEvent {
    public final SelectionState state;

    public ResetEvent(SelectionState state) {
        this.state = state;
    }
}
