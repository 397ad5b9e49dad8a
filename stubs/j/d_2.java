// Stand-in: androidx.appcompat.view.ContextThemeWrapper under the obfuscated name j.d_2.
package j;

import android.content.Context;

public class d_2 extends androidx.appcompat.view.ContextThemeWrapper {
    public d_2(Context base, int themeResId) {
        super(base, themeResId);
    }
}
