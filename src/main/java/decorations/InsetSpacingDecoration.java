package decorations;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pageset.PageItem;

/** Spacing between the pages of a strip only; the first and last page touch the edges. */
public final class InsetSpacingDecoration extends SpacingDecoration {
    public InsetSpacingDecoration(boolean isHeader, int spacing, List<PageItem> pages) {
        super(isHeader, spacing, pages);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(parent.getChildAdapterPosition(view) > 0 ? spacing : 0, 0, 0, 0);
    }
}
