/*
 * Consumer for ConnectionCallback, chosen by type. Type 0 applies an issues response unless the
 * activity is finishing. Any other type handles a Selection while holding the presenter's monitor.
 * It pushes a changed service to the router's ArticleDetailsView target and applies a state change
 * when the selection's id matches the stored issue id.
 */
package app.account;

import app.callbacks2.CallbackRouter;
import com.evsanor.pressreader.android.core.GetIssuesResponse;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;

public final class IssuesConsumer implements cn.e_2 {
    public final ConnectionCallback presenter;
    public final int type;

    @Override
    public final void accept(Object t) {
        switch (type) {
            case 0: {
                ConnectionCallback owner = this.presenter;
                GetIssuesResponse r = (GetIssuesResponse) t;
                if (!owner.activity.isFinishing())
                    owner.applyIssues(r, null);
                return;
            }
            default: {
                ConnectionCallback owner = this.presenter;
                ConnectionCallback.Selection selection = (ConnectionCallback.Selection) t;
                // The router check, the service write and the state change all run under the
                // presenter's monitor.
                synchronized (owner) {
                    // The service is pushed only when it differs from the stored one. The router
                    // must be a CallbackRouter whose target is an ArticleDetailsView, or the casts
                    // below fail.
                    if (owner.router != null && !selection.service.equals(owner.state.service)) {
                        ConnectionCallback.Handler router = owner.router;
                        Service changedService = selection.service;
                        ((ArticleDetailsView) ((CallbackRouter) router).target).service = changedService;
                    }
                    // The stored issue id must be non-null, since equals is called on it.
                    if (owner.state.issueId.equals(selection.id)) {
                        owner.applyStateChange(true);
                    }
                    return;
                }
            }
        }
    }

    public IssuesConsumer(ConnectionCallback presenter, int type) {
    	this.type = type;
    	this.presenter = presenter;
    }
}
