package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;

import app.home.adapter.HomeFeedAdapter;

public final class ColumnHelper {
    /** Home feed rows span the grid, except articles on tablets, which take one column each. */
    public static GridLayoutManager.SpanSizeLookup createHomeFeedSpaceSpanSizeLookUp(boolean isTablet, HomeFeedAdapter adapter, int spanCount) {
        return new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return isTablet && adapter.isArticle(position) ? 1 : spanCount;
            }
        };
    }
}
