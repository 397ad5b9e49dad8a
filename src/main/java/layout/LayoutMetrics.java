package layout;

import android.content.Context;
import android.util.DisplayMetrics;

/** The area a screen lays out in, in pixels (the whole display until updated), and its columns. */
public final class LayoutMetrics {
    public int width;
    public int height;
    public int columns;

    public LayoutMetrics(Context context, boolean tablet) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        update(metrics.widthPixels, metrics.heightPixels, tablet ? 2 : 1);
    }

    public void update(int width, int height, int columns) {
        this.width = width;
        this.height = height;
        this.columns = columns;
    }
}
