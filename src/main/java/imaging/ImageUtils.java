package imaging;

import android.graphics.Bitmap;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import app.article.Article2;

/** Online addresses of page images, and bitmaps readied for drawing. */
public final class ImageUtils {
    /**
     * The page's image, or for a page known only by its region the service's region image; with
     * scaled, asked for at width pixels.
     */
    public static String getOnlineUrl(Article2 page, int width, boolean scaled) throws UnsupportedEncodingException {
        String url = page.getSource();
        String serviceUrl;
        if (url == null && page.regionKey != null && (serviceUrl = Article2.getServiceUrl()) != null) {
            url = serviceUrl + "?regionKey=" + URLEncoder.encode(page.regionKey, "UTF-8");
        }
        if (url == null || !scaled || width <= 0) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + "width=" + width;
    }

    public static void prepare(Bitmap bitmap) {
        bitmap.prepareToDraw();
    }
}
