package app.thumbnails;

/** A thumbnail (page or cover) the app loads by url through Glide. */
public final class ThumbnailModel {
    public final String url;

    public ThumbnailModel(String url) {
        this.url = url;
    }
}
