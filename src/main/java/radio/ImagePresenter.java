package radio;

import android.graphics.Bitmap;

/** Puts the loaded image of the playing item into its view. */
public final class ImagePresenter {
    public final ImageTarget imageView;

    public ImagePresenter(ImageTarget imageView) {
        this.imageView = imageView;
    }

    public interface ImageTarget {
        void setImage(Bitmap image);
    }
}
