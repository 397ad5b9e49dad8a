package search;

import app.base.ReaderFragment;
import app.search.SearchViewModel2;

/** Publication search results; reload searches again for query (the last one when null). */
public final class ResultsFragment extends ReaderFragment {
    public static final Companion Companion = new Companion();
    public SearchViewModel2 viewModel;
    public String query;

    public static final class Companion {
    }

    public void reload(String newQuery, boolean includeDownloaded) {
        if (newQuery != null) query = newQuery;
        if (viewModel != null && query != null) viewModel.searchPublications(query, includeDownloaded);
    }
}
