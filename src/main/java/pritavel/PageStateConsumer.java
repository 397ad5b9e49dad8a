/*
 * Consumes two streams for an OrderViewModel, chosen by type: type 0 receives a Throwable, and any
 * other type receives a ChangeEvent. The error path clears inProgress and refreshes. The change
 * path copies the watermark onto the current item and publishes a state that carries it.
 */
package pritavel;

import events.ChangeEvent;

public final class PageStateConsumer implements cn.e_2 {
    public final int type;
    public final OrderViewModel viewModel;

    @Override
    public final void accept(Object o) {
        switch (type) {
            case 0:
                {
                    // Error handler: clear the progress flag and refresh.
                    OrderViewModel viewModel = this.viewModel;
                    // The error itself is never inspected; every error is handled the same way.
                    Throwable error = (Throwable) o;
                    mo.i_2.f(viewModel, "this$0");
                    viewModel.inProgress = Boolean.FALSE;
                    viewModel.refreshState();
                    return;
                }
            default:
                {
                    OrderViewModel viewModel = this.viewModel;
                    ChangeEvent event = (ChangeEvent) o;
                    mo.i_2.f(viewModel, "this$0");
                    // Events that fail this check against the current item are dropped without
                    // touching state.
                    if (mo.i_2.a(event.item, viewModel.data.currentItem)) {
                        // The current item is updated first, so both it and the published state
                        // hold the same watermark.
                        viewModel.data.currentItem.mWatermark = event.item.mWatermark;
                        ReaderState state = ReaderState.copy((ReaderState) viewModel.state.getValue(), null, null, false, false, null, null, null, null, null,
                                null, false, false, false, false, false, null, null, false, false, false, null, null,
                                null, null, event.item.mWatermark, false, false, null, false, false, 1056964607);
                        viewModel.mutableState.setValue(state);
                    }
                    return;
                }
        }
    }

    public PageStateConsumer(OrderViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }
}
