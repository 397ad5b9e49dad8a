// Stand-in: RecyclerView's PagerSnapHelper under the obfuscated name y_2 (e = findTargetSnapPosition, d = findSnapView, a = attachToRecyclerView).
package androidx.recyclerview.widget;

import android.view.View;

public class y_2 extends PagerSnapHelper {
    public int e(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        return super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        return e(layoutManager, velocityX, velocityY);
    }

    public View d(RecyclerView.LayoutManager layoutManager) {
        return findSnapView(layoutManager);
    }

    public void a(RecyclerView recyclerView) {
        attachToRecyclerView(recyclerView);
    }
}
