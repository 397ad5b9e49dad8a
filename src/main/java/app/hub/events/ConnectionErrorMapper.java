/*
 * Maps a hub state to the state the screen shows. A Success that holds any items, per-cid
 * newspapers or newspapers passes through unchanged. Any other state becomes either a
 * connection-error state or a loading state. The whole check is skipped, and the state passes
 * through as is, when the view model is in single-title mode and singleTitleFlag is false.
 */
package app.hub.events;

import com.evsanor.chinapress.android.R;

import app.account.Resource;

import app.hub.HubSection;

public final class ConnectionErrorMapper<I, O> implements androidx.arch.core.util.Function {
    public final HubViewModel viewModel;

    public ConnectionErrorMapper(HubViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(Object data) {
        Resource<HubSection> it = (Resource) data;
        Resource<HubSection> newHubState;

        HubViewModel viewModel = this.viewModel;
        Boolean flag = viewModel.singleTitleFlag;
        // The mapping runs unless singleTitle is on and singleTitleFlag is an explicit false; a
        // null flag does not count as false, so the mapping still runs.
        if (!(viewModel.singleTitle && flag != null && !flag)) {
            if (it instanceof Resource.Success) {
                Resource.Success success = (Resource.Success) it;
                if (!((HubSection) success.data).items.isEmpty()
                        || !((HubSection) success.data).newspapersByCid.isEmpty()
                        || !((HubSection) success.data).newspapers.isEmpty()) {
                    newHubState = it;
                    mo.i_2.e(
                            newHubState,
                            "if ((isSingleTitle && wi…ading()\n                }"
                    );
                    return newHubState;
                }
            }
            // An empty Success or any non-Success reaches this point. The result of mo.h_2.h1 on
            // the state picks an Error that carries the localized connection-error text, or else a
            // Loading state.
            newHubState = mo.h_2.h1(it)
                    ? new Resource.Error<>(
                    this.viewModel.resources.getString(R.string.error_connection),
                    true,
                    null,
                    12
            )
                    : new Resource.Loading<>(null, 3);
        } else {
            newHubState = it;
        }
        mo.i_2.e(
                newHubState,
                "if ((isSingleTitle && wi…ading()\n                }"
        );
        return newHubState;
    }
}
