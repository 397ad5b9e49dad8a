package app.images;

/** An image the app loads by url through Glide. */
public final class ImageModel {
    public final String url;

    public ImageModel(String url) {
        this.url = url;
    }
}
