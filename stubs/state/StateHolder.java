// Stand-in: kotlinx.coroutines MutableStateFlow under the renamed name state.StateHolder; wraps the real one (flow).
package state;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateHolder {
    public final MutableStateFlow<Object> flow;

    public StateHolder(MutableStateFlow<Object> flow) {
        this.flow = flow;
    }

    public void setValue(Object value) {
        flow.setValue(value);
    }
}
