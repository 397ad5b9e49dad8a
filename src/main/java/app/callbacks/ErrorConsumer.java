package app.callbacks;

import app.account.Resource;
import collection.viewmodel.CollectionViewModel;
import com.evsanor.chinapress.android.R;

import io.reactivex.rxjava3.functions.Consumer;

/** Turns a failed collection load into a retryable connection error in collectionResource; kind is the caller's callback kind. */
public final class ErrorConsumer implements Consumer<Throwable> {
    public final CollectionViewModel viewModel;
    public final int kind;

    public ErrorConsumer(CollectionViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        viewModel.collectionResource.setValue(new Resource.Error<>(viewModel.resourcesManager.getString(R.string.error_connection), true));
    }
}
