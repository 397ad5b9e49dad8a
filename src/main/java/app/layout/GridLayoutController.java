package app.layout;

import android.view.View;

/** Lays out articles on a grid; refresh lays the grid out again. */
public final class GridLayoutController {
    public final View gridView;

    public GridLayoutController(View gridView) {
        this.gridView = gridView;
    }

    public void refresh() {
        gridView.requestLayout();
    }
}
