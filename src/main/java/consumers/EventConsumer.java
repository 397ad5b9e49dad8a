package consumers;

import app.account.Resource;
import collections.CollectionsViewModel;
import com.evsanor.chinapress.android.R;

import io.reactivex.rxjava3.functions.Consumer;
import pritavel.OrderViewModel;

/**
 * Kind 11: a purchase went through, so the order screen loads the title's issues (and their access)
 * again. Other kinds: a failed newspaper lookup becomes a retryable connection error in collectionsState.
 */
public final class EventConsumer implements Consumer<Object> {
    public final Object target;
    public final int kind;

    public EventConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind == 11) {
            ((OrderViewModel) target).refreshPrices();
            return;
        }
        CollectionsViewModel viewModel = (CollectionsViewModel) target;
        viewModel.collectionsState.setValue(new Resource.Error<>(viewModel.resourcesManager.getString(R.string.error_connection), true));
    }
}
