/*
 * Receives a fetched list of options, stores it on the repository as a successful options state,
 * and passes that same state object to the callback.
 */
package callback;

import app.account.Resource;
import java.util.List;
import kotlin.jvm.functions.Function1;
import params.Option;
import repository.SearchRepository;

/** Options fetched: kept as the repository's options state and handed to the callback. */
public final class ResultCallback implements cn.e_2<List<Option>> {
    public final SearchRepository repository;
    public final Function1<Object, ?> callback;
    public final int kind;

    public ResultCallback(SearchRepository repository, Function1<Object, ?> callback, int kind) {
        this.repository = repository;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void accept(List<Option> options) {
        // The state is stored before the callback runs, so the callback can read
        // repository.optionsState and find the new list.
        repository.optionsState = new Resource.Success<>(options, false);
        callback.invoke(repository.optionsState);
    }
}
