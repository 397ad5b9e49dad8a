package callbacks;

import app.account.Resource;
import collections.CollectionsViewModel;
import com.evsanor.chinapress.android.R;

import io.reactivex.rxjava3.functions.Consumer;

/** Turns a failed collections load into a retryable connection error in collectionsUiState; kind is the caller's callback kind. */
public final class ErrorConsumer implements Consumer<Throwable> {
    public final CollectionsViewModel viewModel;
    public final int kind;

    public ErrorConsumer(CollectionsViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable value) {
        viewModel.collectionsUiState.setValue(new Resource.Error<>(viewModel.resourcesManager.getString(R.string.error_connection), true));
    }
}
