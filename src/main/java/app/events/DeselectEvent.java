package app.events;

import app.selection.SelectionState;

/** The current item left a selection. */
public final class DeselectEvent {
    public final SelectionState state;

    public DeselectEvent(SelectionState state) {
        this.state = state;
    }
}
