/*
 * Handles a failed load for the publications search: accept writes an error Resource into
 * state.results and carries over the data from loading, so the list already shown is kept.
 */
package app.errors;

import app.account.Resource;
import app.search.PublicationsSearchState;
import com.evsanor.pressreader.android.publications.model.PublicationsSearchResult;

/** Kind 7: a further page failed; the shown results stay, marked with a retryable error. */
public final class ErrorConsumer implements cn.e_2<Throwable> {
    public final PublicationsSearchState state;
    public final Resource<PublicationsSearchResult> loading;
    public final int kind;

    public ErrorConsumer(PublicationsSearchState state, Resource<PublicationsSearchResult> loading, int kind) {
        this.state = state;
        this.loading = loading;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        // String.valueOf turns a null message into the text "null". When loading is null, the
        // error carries no data.
        state.results.setValue(new Resource.Error<>(String.valueOf(error.getMessage()), true, loading != null ? loading.getData() : null, false));
    }
}
