package androidx.appcompat.widget;

import android.view.MenuItem;

/** The app's popup menus: a_2 hears which item was chosen. */
public final class d0 {
    public interface a_2 {
        void onMenuItemClick(MenuItem item);
    }
}
