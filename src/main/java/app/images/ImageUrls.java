package app.images;

import app.article.Article2;

/** The address an article image loads from. */
public final class ImageUrls {
    public static String toUrl(Article2 image) {
        return image.getUrl();
    }
}
