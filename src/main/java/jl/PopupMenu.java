package jl;

import android.content.Context;
import android.view.View;

/** The app's modal list popup (settings and radio menus); anchor is the view it drops from. */
public class PopupMenu extends androidx.appcompat.widget.z_2 {
    public View anchor;
    /** Gravity of the drop-down against its anchor (Gravity constants); 0 keeps the default. */
    public int gravity;

    public PopupMenu(Context context) {
        super(context);
    }

    public static PopupMenu create(Context context) {
        PopupMenu menu = new PopupMenu(context);
        menu.setModal(true);
        return menu;
    }

    @Override
    public void show() {
        if (anchor != null) {
            setAnchorView(anchor);
        }
        if (gravity != 0) {
            setDropDownGravity(gravity);
        }
        super.show();
    }
}
