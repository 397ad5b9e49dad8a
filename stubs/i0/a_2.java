// Stand-in: androidx.core.graphics.drawable.DrawableCompat under the obfuscated name i0.a_2 (b_2.g = setTint).
package i0;

import android.graphics.drawable.Drawable;
import androidx.core.graphics.drawable.DrawableCompat;

public final class a_2 {
    public static final class b_2 {
        public static void g(Drawable drawable, int tint) {
            DrawableCompat.setTint(drawable, tint);
        }
    }
}
