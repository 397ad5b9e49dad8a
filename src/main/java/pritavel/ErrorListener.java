/*
 * Reacts to the result of setting the selection's active flag to requestedValue for an
 * OrderViewModel. onError flips the flag back, refreshes, publishes a copied state and forwards
 * the message as a Message action; onSuccess publishes a copied state that carries requestedValue
 * and sends Completed.
 */
package pritavel;

import appstate.ApplicationState;

import viewmodel.BaseViewModel;

public final class ErrorListener implements ApplicationState.Listener {
    public final OrderViewModel viewModel;
    /**
     * The value that was asked for; onError stores its negation in the data, and onSuccess passes
     * it into the new state.
     */
    public final boolean requestedValue;

    @Override
    public final void onError(String message) {
        mo.i_2.f(message, "message");
        OrderViewModel model = viewModel;
        // Revert the flag that could not be applied.
        model.data.selection.active = !requestedValue;
        // Runs after the revert, so it works from the restored flag.
        model.refreshState();
        BaseViewModel base = viewModel;
        // The copy takes selection.enabled, which onError leaves untouched.
        ReaderState state = ReaderState.copy((ReaderState) base.state.getValue(), null, null, false, false, null, null, null, null, null, null, false,
                viewModel.data.selection.enabled, false, false, false, null, null, false, false, false, null, null, null, null, false, false,
                false, null, false, false, 1073739775);
        base.mutableState.setValue(state);
        viewModel.sendAction(new ReaderAction.Message(message));
    }

    @Override
    public final void onSuccess() {
        BaseViewModel base = viewModel;
        ReaderState state = ReaderState.copy((ReaderState) base.state.getValue(), null, null, false, false, null, null, null, null, null, null, false,
                false, false, requestedValue, false, null, null, false, false, false, null, null, null, null, false, false, false,
                null, false, false, 1073733631);
        base.mutableState.setValue(state);
        viewModel.sendAction(ReaderAction.Completed.INSTANCE);
    }

    public ErrorListener(OrderViewModel viewModel, boolean requestedValue) {
        this.viewModel = viewModel;
        this.requestedValue = requestedValue;
    }
}
