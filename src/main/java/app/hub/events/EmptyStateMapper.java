/*
 * Turns a hub state into the same state carrying a Boolean "empty" flag. The flag is true only
 * when the view model is not in single-title mode and the state is a Success whose items, per-cid
 * newspapers and newspapers are all empty.
 */
package app.hub.events;

import app.account.Resource;

import app.hub.HubSection;

public final class EmptyStateMapper<I, O> implements androidx.arch.core.util.Function<I, O> {
    public final HubViewModel viewModel;

    public EmptyStateMapper(HubViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(Object data) {
        Resource<HubSection> state = (Resource) data;
        boolean empty;

        if (viewModel.singleTitle
                || !(state instanceof Resource.Success)
                || !((HubSection) ((Resource.Success) state).data).items.isEmpty()
                || !((HubSection) ((Resource.Success) state).data).newspapersByCid.isEmpty()
                || !((HubSection) ((Resource.Success) state).data).newspapers.isEmpty()) {
            // Loading and Error states therefore always report false, as does any state in
            // single-title mode.
            empty = false;
        } else {
            empty = true;
        }
        return state.withData(empty);
    }
}
