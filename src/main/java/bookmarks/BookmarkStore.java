/*
 * Holds only the Context it is given; nothing else is shown here.
 */
package bookmarks;

import android.content.Context;

/** The user's bookmarked articles. */
public final class BookmarkStore {
    public final Context context;

    public BookmarkStore(Context context) {
        this.context = context;
    }
}
