package jl;

import android.content.Context;
import android.widget.PopupWindow;

/** Base of the app's popup windows (article menus, comments): a plain PopupWindow on the given context. */
public class BasePopupWindow extends PopupWindow {
    public BasePopupWindow(Context context) {
        super(context);
    }
}
