/*
 * Reacts to issue-update events from the bus. Only an event whose id equals the order selection's
 * issue id makes the view model show its selection again. Events with a null id or for other
 * issues are ignored.
 */
package pritavel;

import app.account.NewspaperSelection;
import io.reactivex.rxjava3.functions.Consumer;

/** Kind 0: the order's issue was updated, so its selection is shown again. */
public final class OrderRequestConsumer implements Consumer<NewspaperSelection.UpdatedEvent> {
    public final OrderViewModel viewModel;
    public final int kind;

    public OrderRequestConsumer(OrderViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(NewspaperSelection.UpdatedEvent event) {
        if (event.id != null && event.id.equals(viewModel.orderModel.selection.issueId)) {
            viewModel.updateSelection();
        }
    }
}
