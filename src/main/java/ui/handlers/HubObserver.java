/*
 * Turns each hub resource into two things on the home screen: the status view state and the
 * choose-publications prompt. Loading and Error drive the status view, and any other resource
 * hides it.
 */
package ui.handlers;

import androidx.lifecycle.Observer;

import app.account.Resource;
import app.home.HomeBaseController;
import com.evsanor.pressreader.android.view.LoadingStatusView;

/** Kind 4: the hub's empty flag on a home screen: the loading state, an error, or the choose-publications prompt when empty. */
public final class HubObserver implements Observer<Resource<Boolean>> {
    public final HomeBaseController fragment;
    public final int kind;

    public HubObserver(HomeBaseController fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Resource<Boolean> resource) {
        LoadingStatusView status = fragment.getLoadingStatusView();
        if (status != null) {
            if (resource instanceof Resource.Loading) {
                status.showLoading(null);
            } else if (resource instanceof Resource.Error) {
                status.showError(((Resource.Error<Boolean>) resource).message);
            } else {
                status.hide();
            }
        }
        // The prompt shows only when the data is exactly TRUE, so null data or FALSE hides it.
        // This step runs even when there is no status view.
        fragment.setEmptyPromptVisible(Boolean.TRUE.equals(resource.getData()));
    }
}
