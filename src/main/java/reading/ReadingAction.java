package reading;

import android.view.View;

/** What the reader's toolbar and navigation panel offer. */
public final class ReadingAction {
    public final ReadingActionType type;
    /** The view the action was started from (anchor for a popup), or null. */
    public final View view;

    public ReadingAction(ReadingActionType type, View view) {
        this.type = type;
        this.view = view;
    }

    /** The actions, shown or hidden per issue and performed on a tap. */
    public enum ReadingActionType {
        PageView, TextView, PageSlider, PageMode, Radio, Share, Bookmarks, Favorites, FontIncrease, FontDecrease, Title, More
    }

    /** The modes a reader can switch to. */
    public enum ViewMode {
        TextView
    }
}
