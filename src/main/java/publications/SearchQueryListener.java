/*
 * Forwards each query typed into the catalog's SearchView to the view model's listState. Open,
 * close and clear events are ignored.
 */
package publications;

import com.evsanor.pressreader.android.view.SearchView;

import publications.list.PublicationsViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class SearchQueryListener implements SearchView.Listener {
    public final CatalogFragment owner;

    public SearchQueryListener(CatalogFragment catalogFragment) {
        this.owner = catalogFragment;
    }

    @Override
    public final void onQueryChanged(String query) {
        PublicationsViewModel publicationsViewModel = this.owner.viewModel;
        if (publicationsViewModel != null) {
            // viewModel must already be set, or UninitializedPropertyAccessException is thrown.
            publicationsViewModel.listState.onQueryChanged(query);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    @Override
    public final void onSearchCleared() {
    }

    @Override
    public final void onSearchClosed() {
    }

    @Override
    public final void onSearchOpened() {
    }
}
