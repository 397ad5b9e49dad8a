package consumers;

import app.account.Resource;
import collections.CollectionsViewModel;
import grouping.CollectionGroup;

import io.reactivex.rxjava3.functions.Consumer;

/** Publishes the loaded collection group as the view model's collectionsUiState; kind is the caller's callback kind. */
public final class ActionConsumer implements Consumer<CollectionGroup> {
    public final CollectionsViewModel viewModel;
    public final int kind;

    public ActionConsumer(CollectionsViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(CollectionGroup value) {
        viewModel.collectionsUiState.setValue(new Resource.Success<>(value, false));
    }
}
