package pritavel;

import app.events.SubscriptionChangedEvent;
import io.reactivex.rxjava3.functions.Consumer;

/** Kind 0: the user's subscriptions changed, so the order screen's prices are loaded again. */
public final class SubscriptionEventConsumer implements Consumer<SubscriptionChangedEvent> {
    public final OrderViewModel viewModel;
    public final int kind;

    public SubscriptionEventConsumer(OrderViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(SubscriptionChangedEvent event) {
        viewModel.refreshPrices();
    }
}
