package consumers;

import app.account.Resource;
import app.issues.NewspaperListLoader;
import kotlin.jvm.functions.Function1;
import io.reactivex.rxjava3.functions.Consumer;
import java.util.List;

/**
 * Ends a NewspaperListLoader load with the (newspapers, covers' address) pair. The loader's own empty
 * list back means nothing was fetched, so the list from before stays; a load asked for meanwhile starts now.
 */
public final class ListResultConsumer implements Consumer<zn.h_2<List, Object>> {
    public final List emptyResponse;
    public final NewspaperListLoader loader;
    public final Resource previous;
    public final Function1 loadCompletion;

    public ListResultConsumer(List emptyResponse, NewspaperListLoader loader, Resource previous, Function1 loadCompletion, int kind) {
        this.emptyResponse = emptyResponse;
        this.loader = loader;
        this.previous = previous;
        this.loadCompletion = loadCompletion;
    }

    @Override
    public void accept(zn.h_2<List, Object> result) {
        List items = result.a == emptyResponse && previous.getData() != null ? (List) previous.getData() : result.a;
        loader.resource = new Resource.Success<>(items, false);
        loadCompletion.invoke(loader.resource);
        if (loader.loadInProgress) {
            loader.loadInProgress = false;
            loader.resource = new Resource.Empty<>();
            loader.loadNewspapers(loadCompletion);
        }
    }
}
