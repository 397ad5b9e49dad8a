package homefeed;

import presenter.ViewEvent;

/** What the home feed screen asks of its presenter. */
public abstract class HomeFeedAction implements ViewEvent {
    public static final class Refresh extends HomeFeedAction {
        public static final Refresh INSTANCE = new Refresh();
    }
}
