package reading;

/** What the reader's toolbar and navigation panel offer. */
public final class ReadingAction {
    /** The actions, shown or hidden per issue and performed on a tap. */
    public enum ReadingActionType {
        PageView, TextView, PageSlider, PageMode, Radio, Share, Bookmarks, Favorites, FontIncrease, FontDecrease, Title, More
    }

    /** The modes a reader can switch to. */
    public enum ViewMode {
        TextView
    }
}
