package articletools;

import android.app.Dialog;
import android.content.Context;

/** The article tools (text size and the like) in a dialog; a touch outside closes it. */
public final class ToolsDialog extends Dialog {
    public ToolsDialog(Context context) {
        super(context);
        setCanceledOnTouchOutside(true);
    }
}
