package app.consumers;

import app.events.CatalogEvent;
import app.search.CatalogViewModel;
import io.reactivex.rxjava3.functions.Consumer;

/** Kind 5: a loaded catalog of an authorized service makes the view model load the user's books. */
public final class CatalogEventConsumer implements Consumer<CatalogEvent> {
    public final CatalogViewModel viewModel;
    public final int kind;

    public CatalogEventConsumer(CatalogViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(CatalogEvent event) {
        if (event.service != null && event.service.authorized) viewModel.loadUserBooks(event.service);
    }
}
