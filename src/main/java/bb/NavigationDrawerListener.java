package bb;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.drawerlayout.widget.DrawerLayout;

/** The reader's navigation drawer: the keyboard closes once the drawer starts to open. */
public final class NavigationDrawerListener extends DrawerLayout.SimpleDrawerListener {
    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        if (slideOffset > 0f) {
            InputMethodManager imm = (InputMethodManager) drawerView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) imm.hideSoftInputFromWindow(drawerView.getWindowToken(), 0);
        }
    }
}
