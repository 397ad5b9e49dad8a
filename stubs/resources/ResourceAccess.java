// Stand-in: androidx ContextCompat under the renamed name resources.ResourceAccess (its lock, getDrawable as Drawables.get, getColor as Colors.get); hands on to androidx.core.content.ContextCompat.
package resources;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public final class ResourceAccess {
    public static final Object LOCK = new Object();

    public static final class Drawables {
        public static Drawable get(Context context, int id) { return ContextCompat.getDrawable(context, id); }
    }

    public static final class Colors {
        public static int get(Context context, int id) { return ContextCompat.getColor(context, id); }
    }
}
