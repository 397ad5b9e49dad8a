package pritavel;

import app.events.CatalogEvent;
import io.reactivex.rxjava3.functions.Consumer;

/** Kind 0: a service's catalog changed, so the order screen loads the title's issues again. */
public final class CatalogEventConsumer implements Consumer<CatalogEvent> {
    public final OrderViewModel viewModel;
    public final int kind;

    public CatalogEventConsumer(OrderViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(CatalogEvent event) {
        viewModel.reload();
    }
}
