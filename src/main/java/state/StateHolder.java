package state;

import android.os.Bundle;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The renamer gave one name to two holders: a value's state flow (the Braze cards' state, around
 * kotlinx's MutableStateFlow) and a view whose saved state its
 * delegate restores.
 */
public final class StateHolder {
    public final MutableStateFlow<Object> flow;
    public final Delegate delegate;

    public StateHolder(MutableStateFlow<Object> flow) {
        this.flow = flow;
        this.delegate = null;
    }

    public StateHolder(Delegate delegate) {
        this.flow = null;
        this.delegate = delegate;
    }

    public void setValue(Object value) {
        flow.setValue(value);
    }

    public interface Delegate {
        void restoreState(Bundle savedInstanceState);
    }
}
