package images;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Image loading helpers over Glide. */
public final class ImageLoader {
    /** Cancels the view's load and frees the image it holds. */
    public static void clear(Context context, ImageView view) {
        Glide.with(context).clear(view);
    }
}
