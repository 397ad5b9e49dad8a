// Stand-in: androidx.core.view.ViewCompat under the obfuscated name p0.d0 (i_2.s = setElevation).
package p0;

import android.view.View;
import androidx.core.view.ViewCompat;

public final class d0 {
    public static final class i_2 {
        public static void s(View view, float elevation) {
            ViewCompat.setElevation(view, elevation);
        }
    }
}
