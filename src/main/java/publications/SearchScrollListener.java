/*
 * Hides the search keyboard when the catalog list scrolls vertically while the screen is in
 * PublicationsSearch mode.
 */
package publications;

import androidx.recyclerview.widget.RecyclerView;

import catalog.CatalogMode;

import com.evsanor.pressreader.android.view.SearchView;

import publications.list.PublicationsViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class SearchScrollListener extends RecyclerView.OnScrollListener {
    public final CatalogFragment owner;

    public SearchScrollListener(CatalogFragment catalogFragment) {
        this.owner = catalogFragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // A scroll with dy of 0 returns at once, without even checking viewModel.
        if (dy != 0) {
            PublicationsViewModel publicationsViewModel = this.owner.viewModel;
            if (publicationsViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            } else if (publicationsViewModel.screenLiveData.getValue() == CatalogMode.PublicationsSearch) {
                SearchView searchView = this.owner.searchView;
                if (searchView != null) {
                    searchView.hideKeyboard();
                }
            }
        }
    }
}
