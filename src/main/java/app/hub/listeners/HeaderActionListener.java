/*
 * Connects a publications header view to the hub presenter, passing on the header's first item
 * when the header action fires.
 */
package app.hub.listeners;

import com.evsanor.pressreader.android.publications.model.HubItemView;
import com.evsanor.pressreader.android.publications.view.PublicationsHeaderView;

/**
 *  Forwards the publications header action to the presenter's listener, if one is set.
 */
public final class HeaderActionListener implements PublicationsHeaderView.Listener {

    public final HubPresenter     presenter;
    /**
     * Must be a HubItemView.PublicationsHeader, because onHeaderAction casts it and throws
     * ClassCastException otherwise.
     */
    public final HubItemView   hubItem;

    public HeaderActionListener(HubPresenter presenter, HubItemView hubItem) {
        this.presenter = presenter;
        this.hubItem = hubItem;
    }

    @Override
    public final void onHeaderAction() {
        // With no listener set, the action is ignored and the cast is never reached.
        if (presenter.listener != null) {
            presenter.listener.onFirstItemSelected(((HubItemView.PublicationsHeader) hubItem).firstItem());
        }
    }
}
