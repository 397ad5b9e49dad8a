/*
 * On every scroll callback the list's total vertical offset, not the per-call dy, is compared with
 * the toolbar's height as measured at that moment.
 */
package app.home.scroll;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Shows the sticky section header once the list has scrolled past the toolbar's height. */
public final class StickyScrollListener extends RecyclerView.OnScrollListener {
    public final View toolbar;
    public final View stickyContainer;

    public StickyScrollListener(View toolbar, View stickyContainer) {
        this.toolbar = toolbar;
        this.stickyContainer = stickyContainer;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (stickyContainer != null) {
            // The comparison is strict: with a 120 px toolbar, an offset of 120 keeps the
            // container GONE and 121 shows it.
            stickyContainer.setVisibility(recyclerView.computeVerticalScrollOffset() > toolbar.getHeight() ? View.VISIBLE : View.GONE);
        }
    }
}
