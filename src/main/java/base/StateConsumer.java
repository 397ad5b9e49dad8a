package base;

import app.account.Resource;
import collection.viewmodel.CollectionViewModel;
import com.evsanor.pressreader.android.core.catalog.Newspaper;
import io.reactivex.rxjava3.functions.Consumer;

/** A load's result, by kind: 21 is a collection's category title, which becomes its collection state. */
public final class StateConsumer implements Consumer<Object> {
    public final Object target;
    public final int kind;

    public StateConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind == 21) {
            ((CollectionViewModel) target).getCollectionState().l(new Resource.Success<>((Newspaper) value, false));
        }
    }
}
