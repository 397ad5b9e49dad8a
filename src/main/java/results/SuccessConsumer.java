/*
 * Wraps the received list as a successful resource, stores it on the repository and hands that
 * same stored object to the callback, so both see one instance; accept does not read kind.
 */
package results;

import app.account.Resource;
import java.util.List;
import kotlin.jvm.functions.Function1;
import repository.SearchRepository;

/** Kind 7: the recommended searches arrived; the repository keeps them and the callback hears them. */
public final class SuccessConsumer implements cn.e_2<List<?>> {
    public final SearchRepository repository;
    public final Function1<Object, ?> callback;
    public final int kind;

    public SuccessConsumer(SearchRepository repository, Function1<Object, ?> callback, int kind) {
        this.repository = repository;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void accept(List<?> items) {
        repository.recommendedSearches = new Resource.Success<>((List) items, false);
        callback.invoke(repository.recommendedSearches);
    }
}
