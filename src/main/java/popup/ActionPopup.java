package popup;

import android.content.Context;
import android.widget.PopupWindow;

/** A popup window of actions anchored to a view. */
public class ActionPopup extends PopupWindow {
    public ActionPopup(Context context) {
        super(context);
    }
}
