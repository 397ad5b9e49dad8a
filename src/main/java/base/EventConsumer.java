package base;

import app.account.Resource;
import collection.viewmodel.CollectionViewModel;
import io.reactivex.rxjava3.functions.Consumer;

/** A load's failure, by kind: 25 is a collection's category title, whose state becomes a retryable error. */
public final class EventConsumer implements Consumer<Throwable> {
    public final Object target;
    public final int kind;

    public EventConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        if (kind == 25) {
            ((CollectionViewModel) target).getCollectionState().l(new Resource.Error<>(error.getMessage(), true));
        }
    }
}
