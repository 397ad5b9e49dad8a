package handlers;

import app.account.Resource;
import app.search.SearchViewModel2;
import java.util.Collections;

/** Kind 9: off the main thread, the search history starts empty when none was kept, so suggestions can be built. */
public final class DeferredAction implements cn.a_2 {
    public final SearchViewModel2 viewModel;
    public final int kind;

    public DeferredAction(SearchViewModel2 viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (viewModel.searchRepository.historyResults.getValue() == null) {
            viewModel.searchRepository.historyResults.m(new Resource.Success<>(Collections.emptyList(), false));
        }
    }
}
