package decorations;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pageset.PageItem;

/** Spacing around the pages of a strip (header or not): before every page and after the last. */
public class SpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;
    public final List<PageItem> pages;

    public SpacingDecoration(boolean isHeader, int spacing, List<PageItem> pages) {
        this.spacing = spacing;
        this.pages = pages;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(spacing, 0, position == pages.size() - 1 ? spacing : 0, 0);
    }
}
