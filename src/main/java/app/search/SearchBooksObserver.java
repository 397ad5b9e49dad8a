package app.search;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

/** Recomputes whether the suggestions show whenever one of the screen states they depend on changes. */
public final class SearchBooksObserver implements Observer<Object> {
    public final MediatorLiveData<Boolean> flag;
    public final SearchViewModel2 viewModel;

    public SearchBooksObserver(MediatorLiveData<Boolean> flag, SearchViewModel2 viewModel) {
        this.flag = flag;
        this.viewModel = viewModel;
    }

    @Override
    public void onChanged(Object value) {
        flag.setValue(viewModel.suggestionsShown());
    }
}
