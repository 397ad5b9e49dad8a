package fj;

import android.view.View;

/** The navigation panel as the reader's side drawer holds it, on the side the issue reads from. */
public final class NavigationDrawerPanel {
    public final View view;
    public final boolean rightToLeft;

    public NavigationDrawerPanel(View view, boolean rightToLeft) {
        this.view = view;
        this.rightToLeft = rightToLeft;
    }
}
