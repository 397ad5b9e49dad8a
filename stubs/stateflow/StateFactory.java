// Stand-in: kotlinx.coroutines StateFlowKt.MutableStateFlow(value) under the renamed name stateflow.StateFactory.create.
package stateflow;

import kotlinx.coroutines.flow.StateFlowKt;

import state.StateHolder;

public final class StateFactory {
    public static Object create(Object value) {
        return new StateHolder(StateFlowKt.MutableStateFlow(value));
    }
}
