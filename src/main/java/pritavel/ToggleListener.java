/*
 * Reacts to the result of setting the selection's enabled flag to requestedValue for an
 * OrderViewModel. onError restores the opposite value in both the data and the state and forwards
 * the message; onSuccess sends Completed and publishes a state holding requestedValue.
 */
package pritavel;

import appstate.ApplicationState;

import viewmodel.BaseViewModel;

public final class ToggleListener implements ApplicationState.Listener {
    public final OrderViewModel viewModel;
    public final boolean requestedValue;

    @Override
    public final void onError(String message) {
        mo.i_2.f(message, "message");
        OrderViewModel model = viewModel;
        // Revert the flag that could not be applied.
        model.data.selection.enabled = !requestedValue;
        ReaderState state = ReaderState.copy((ReaderState) model.state.getValue(), null, null, false, false, null, null, null, null, null, null, false, !requestedValue,
                false, false, false, null, null, false, false, false, null, null, null, null, false, false, false, null,
                false, false, 1073739775);
        model.mutableState.setValue(state);
        viewModel.sendAction(new ReaderAction.Message(message));
    }

    @Override
    public final void onSuccess() {
        // Completed is sent before the state is published, the reverse of onError's order.
        viewModel.sendAction(ReaderAction.Completed.INSTANCE);
        BaseViewModel base = viewModel;
        boolean value;
        // requestedValue fills two argument positions of the copy.
        ReaderState state = ReaderState.copy((ReaderState) base.state.getValue(), null, null, false, false, null, null, null, null, null, null, false,
                value = requestedValue, false, false, value, null, null, false, false, false, null, null, null, null, false, false, false,
                null, false, false, 1073723391);
        base.mutableState.setValue(state);
    }

    public ToggleListener(OrderViewModel viewModel, boolean requestedValue) {
        this.viewModel = viewModel;
        this.requestedValue = requestedValue;
    }
}
