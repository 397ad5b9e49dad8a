package consumers;

import app.account.Resource;
import collections.CollectionsViewModel;
import com.evsanor.pressreader.android.core.catalog.Newspaper;

import io.reactivex.rxjava3.functions.Consumer;

/** Publishes the collection's newspaper as the view model's collectionsState; kind is the caller's callback kind. */
public final class ActionHandler implements Consumer<Newspaper> {
    public final CollectionsViewModel viewModel;
    public final int kind;

    public ActionHandler(CollectionsViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(Newspaper value) {
        viewModel.collectionsState.setValue(new Resource.Success<>(value, false));
    }
}
