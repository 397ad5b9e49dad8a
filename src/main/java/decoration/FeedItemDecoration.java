/*
 * Gives every feed row the same spacing. The dp sizes are converted to pixels once, in the
 * constructor, and getItemOffsets applies them to each row.
 */
package decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Spacing (in dp) around each feed row: horizontal left and right, vertical below. */
public class FeedItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontal;
    private final int vertical;

    public FeedItemDecoration(Context context, int horizontalDp, int verticalDp) {
        float density = context.getResources().getDisplayMetrics().density;
        // The int cast truncates: 5 dp at density 2.625 is 13.125, stored as 13 px.
        horizontal = (int) (horizontalDp * density);
        vertical = (int) (verticalDp * density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(horizontal, 0, horizontal, vertical);
    }
}
