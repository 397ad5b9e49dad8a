/*
 * Resets the home feed to its loading state on each refresh event, and counts refreshes until
 * disposal.
 */
package homefeed;

import presenter.BasePresenter;
import presenter.ViewEvent;
import presenter.ViewState;

/** The home feed's presenter: a refresh starts the feed over from its loading state. */
public final class HomeFeedPresenter extends BasePresenter {
    public int refreshes;

    public static final class Loading implements ViewState {
        public static final Loading INSTANCE = new Loading();
    }

    @Override
    public ViewState getScheduler() {
        // Returns the same Loading object that a refresh publishes.
        return Loading.INSTANCE;
    }

    @Override
    public void handleEvent(ViewEvent event) {
        if (event instanceof HomeFeedAction.Refresh) {
            refreshes++;
            // Other event types leave both the state and the counter as they are.
            mutableState.setValue(Loading.INSTANCE);
        }
    }

    @Override
    public void onDispose() {
        refreshes = 0;
    }
}
