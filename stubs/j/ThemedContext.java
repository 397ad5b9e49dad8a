// Stand-in: androidx.appcompat.view.ContextThemeWrapper under the obfuscated name j.ThemedContext.
package j;

import android.content.Context;

public class ThemedContext extends androidx.appcompat.view.ContextThemeWrapper {
    public ThemedContext(Context base, int themeResId) {
        super(base, themeResId);
    }
}
