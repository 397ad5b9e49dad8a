package jl;

import android.content.res.Resources;

/** The room the system bars and the reader's toolbar take at the top and bottom of the screen, in pixels. */
public final class CacheUtils {
    private static int systemDimension(String name) {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier(name, "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /** Status bar and the 56dp toolbar. */
    public static int getTopPadding() {
        return systemDimension("status_bar_height") + Math.round(56 * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int getBottomPadding() {
        return systemDimension("navigation_bar_height");
    }
}
