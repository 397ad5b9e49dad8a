package thumbnail;

/** Where loaded thumbnails are kept; None keeps them nowhere. */
public final class ThumbnailCache {
    public enum CacheMode { None }
}
