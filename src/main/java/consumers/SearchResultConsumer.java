/*
 * Takes a finished publications search result, clears the model's searchDisposable, then posts a
 * successful Resource holding the result through results.l.
 */
package consumers;

import com.evsanor.pressreader.android.publications.model.PublicationsSearchResult;

import app.account.Resource;
import app.issues.PublicationsSearchModel;

/** Posts a publications search's result; the search is then no longer running. */
public final class SearchResultConsumer implements cn.e_2<PublicationsSearchResult> {
    public final PublicationsSearchModel model;
    public final Object previous;

    public SearchResultConsumer(PublicationsSearchModel model, Object previous, int kind) {
        this.model = model;
        this.previous = previous;
    }

    @Override
    public void accept(PublicationsSearchResult result) {
        // Cleared before posting, so anything that reacts to the posted result finds no search
        // stored as running.
        model.searchDisposable = null;
        model.results.l(new Resource.Success<>(result, false));
    }
}
