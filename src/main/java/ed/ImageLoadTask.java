/*
 * Meant for a background thread: it opens the URL, decodes the stream, shrinks the bitmap if
 * needed and posts it to the view.
 */
package ed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/** Downloads an image, scales it down to the given width and shows it in the view on the main thread. */
public final class ImageLoadTask implements Runnable {
    public final ImageView view;
    public final String url;
    public final int width;

    public ImageLoadTask(ImageView view, String url, int width) {
        this.view = view;
        this.url = url;
        this.width = width;
    }

    @Override
    public void run() {
        Bitmap bitmap;
        try (InputStream in = new URL(url).openStream()) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            dt.a_2.a(e);
            return;
        }
        if (bitmap == null) return;
        if (width > 0 && bitmap.getWidth() > width) {
            // Keeps the aspect ratio, so 1200x800 with width 600 becomes 600x400; Math.max keeps a
            // very wide image's height from reaching 0.
            bitmap = Bitmap.createScaledBitmap(bitmap, width, Math.max(1, bitmap.getHeight() * width / bitmap.getWidth()), true);
        }
        final Bitmap image = bitmap;
        view.post(() -> view.setImageBitmap(image));
    }
}
