/*
 * On each scroll callback while the catalog shows Publications, recomputes the toolbar offset from
 * the list and the toolbar's current height and passes it to the fragment.
 */
package publications;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import catalog.CatalogMode;

import publications.list.PublicationsViewModel;

import app.util.DisplayUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ToolbarScrollListener extends RecyclerView.OnScrollListener {
    public final CatalogFragment owner;
    public final Toolbar toolbar;

    public ToolbarScrollListener(CatalogFragment catalogFragment, Toolbar toolbar) {
        this.owner = catalogFragment;
        this.toolbar = toolbar;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // Unlike the search listener, it does not skip a dy of 0, so it also runs on horizontal
        // scrolls and on the zero-delta callbacks RecyclerView sends after layout.
        PublicationsViewModel publicationsViewModel = this.owner.viewModel;
        if (publicationsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        } else if (publicationsViewModel.screenLiveData.getValue() == CatalogMode.Publications) {
            // The height is read at each scroll, so a toolbar whose height changes is picked up on
            // the next callback.
            this.owner.setToolbarOffset(DisplayUtils.computeToolbarOffset(recyclerView, this.toolbar.getHeight()));
        }
    }
}
