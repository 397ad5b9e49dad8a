// Stand-in: androidx.core.content.res.ResourcesCompat under the obfuscated name g0.d_2 (a = getFont, b_2.a = getColor).
package g0;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import androidx.core.content.res.ResourcesCompat;

public final class d_2 {
    public static Typeface a(Context context, int id) {
        return ResourcesCompat.getFont(context, id);
    }

    public static final class b_2 {
        public static int a(Resources res, int id, Resources.Theme theme) {
            return ResourcesCompat.getColor(res, id, theme);
        }
    }
}
