package images;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Stops an image view's load and lets go of its bitmap. */
public final class ImageRecycler {
    public static void recycle(Context context, ImageView view) {
        Glide.with(context).clear(view);
        view.setImageDrawable(null);
    }
}
