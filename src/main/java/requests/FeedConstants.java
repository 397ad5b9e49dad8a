package requests;

import android.util.SparseArray;

/** The video kinds a comment's video link is sent with (videoMetaType), by number. */
public final class FeedConstants {
    public static final SparseArray<String> array = new SparseArray<>();

    static {
        array.put(0, "url");
        array.put(1, "youtube");
        array.put(2, "vimeo");
    }
}
