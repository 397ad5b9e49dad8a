package defaults;

import com.evsanor.pressreader.android.thumbnail.NewspaperThumbnailView;

/** Shared listeners that leave their views as they are. */
public final class DefaultListeners {
    /** A thumbnail listener for screens that show nothing around the cover. */
    public static final NewspaperThumbnailView.Listener EMPTY = loaded -> { };
}
