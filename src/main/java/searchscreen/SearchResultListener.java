package searchscreen;

import com.evsanor.pressreader.android.core.catalog.Newspaper;
import com.evsanor.pressreader.android.search.SearchView;

import java.util.List;

import searchlogic.SearchPresenter;

/** Search results go back to the search box: its suggestions show the titles found. */
public final class SearchResultListener implements SearchPresenter.Listener {
    public final SearchView view;

    public SearchResultListener(SearchView view) {
        this.view = view;
    }

    @Override
    public void onResults(String query, List<Newspaper> titles) {
        view.input.suggestions.clear();
        for (Newspaper title : titles) view.input.suggestions.add(title.title);
    }
}
