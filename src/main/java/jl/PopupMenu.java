package jl;

import android.content.Context;
import android.view.View;

import menu.MenuItem2;

/** A dropdown list of menu items under anchor (or the anchor view o); choosing an item runs its click action and closes the list. */
public class PopupMenu extends androidx.appcompat.widget.z_2 {
    public View anchor;
    public int gravity;

    public PopupMenu(Context context) {
        super(context);
        setModal(true);
        setOnItemClickListener((parent, view, position, id) -> {
            Object item = parent.getItemAtPosition(position);
            dismiss();
            if (item instanceof MenuItem2 && ((MenuItem2) item).clickAction != null) ((MenuItem2) item).clickAction.onItemClick(position);
        });
    }

    public static PopupMenu create(Context context) {
        return new PopupMenu(context);
    }

    @Override
    public void show() {
        if (anchor != null) setAnchorView(anchor);
        setDropDownGravity(gravity);
        super.show();
    }
}
