// Stand-in: appcompat's ListPopupWindow under the obfuscated name z_2 (a = show, b = isShowing, p = setAdapter, o = anchor view).
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;
import android.widget.ListAdapter;

public class z_2 extends ListPopupWindow {
    public View o;

    public z_2(Context context) {
        super(context);
    }

    public void a() {
        if (o != null) {
            setAnchorView(o);
        }
        show();
    }

    public boolean b() {
        return isShowing();
    }

    public void p(ListAdapter adapter) {
        setAdapter(adapter);
    }
}
