/*
 * Passes each search result resource it receives to the search state's results value, so whatever
 * reads that value gets the latest result.
 */
package app.consumers;

import app.account.Resource;
import app.search.PublicationsSearchState;
import com.evsanor.pressreader.android.publications.model.PublicationsSearchResult;
import java.util.List;

/** Kind 2: the results with the further page replace the loading ones. */
public final class ResultsConsumer implements cn.e_2<Resource<PublicationsSearchResult>> {
    public final PublicationsSearchState state;
    public final Resource<PublicationsSearchResult> loading;
    public final List<?> shown;
    public final int kind;

    public ResultsConsumer(PublicationsSearchState state, Resource<PublicationsSearchResult> loading, List<?> shown, int kind) {
        this.state = state;
        this.loading = loading;
        this.shown = shown;
        this.kind = kind;
    }

    @Override
    public void accept(Resource<PublicationsSearchResult> result) {
        // The resource is stored as it arrives, whatever its status; the loading resource, shown
        // list and kind given to the constructor are held but not read here.
        state.results.setValue(result);
    }
}
