package articleui;

import android.content.Context;

import app.article.Article;
import app.article.Article2;

/**
 * Picks an article's cover for a screen of width by height: the largest image that is no taller
 * than the screen's proportions allow once scaled to its width, or null when none has a size.
 */
public final class LayoutToolkit2 {
    public final Context context;
    public final int width;
    public final int height;

    public LayoutToolkit2(Context context, int width, int height) {
        this.context = context;
        this.width = width;
        this.height = height;
    }

    public Article2 compute(Article article) {
        Article2 best = null;
        long bestArea = 0;
        for (Article2 image : article.getImages()) {
            if (image.size == null || image.size.width <= 0 || image.size.height <= 0) {
                continue;
            }
            long area = (long) image.size.width * image.size.height;
            boolean fits = width * 1f / image.size.width * image.size.height <= height;
            if (fits && area > bestArea) {
                best = image;
                bestArea = area;
            }
        }
        return best;
    }
}
