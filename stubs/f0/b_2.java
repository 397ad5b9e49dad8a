// Stand-in: androidx.core.content.ContextCompat under the obfuscated name f0.b_2 (b = getColorStateList, d_2.a = getColor).
package f0;

import android.content.Context;
import android.content.res.ColorStateList;
import androidx.core.content.ContextCompat;

public final class b_2 {
    public static ColorStateList b(Context context, int id) {
        return ContextCompat.getColorStateList(context, id);
    }

    public static final class d_2 {
        public static int a(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }
    }
}
