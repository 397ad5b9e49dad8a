/*
 * Listener for an authorization flow started for one article, reporting back to
 * ConnectionCallback. An error shows a dialog with the given text, or a default authorization
 * message when that text is null or empty, unless the activity is finishing. Success and
 * cancellation both clear the stored external account and finish the presenter. Success first
 * updates the service for the article.
 */
package app.account;

import android.text.TextUtils;

import app.auth.AuthorizationFlow;
import com.evsanor.chinapress.android.R;
import com.evsanor.pressreader.android.core.Service;

public final class AuthCallback implements AuthorizationFlow.Listener {
    public final String articleId;
    public final ConnectionCallback presenter;

    @Override
    public final void onError(String error) {
        if (!this.presenter.activity.isFinishing()) {
            ConnectionCallback owner = this.presenter;
            owner.dialogs.handleWebContentError(owner.activity, owner.activity.getString(R.string.error_dialog_title),
            		TextUtils.isEmpty(error) 
            			? owner.activity.getString(R.string.error_user_authorization) 
            			: error).show();
        }
    }

    @Override
    public final void onAuthorized(String data, boolean subscribed) {
        // When this value is null the article update is skipped, but the state is still cleared
        // and the presenter finished.
        Service borrowingService = android.support.v4.media.b_2.e();
        if (borrowingService != null) {
            this.presenter.serviceUpdater.update(this.articleId, borrowingService);
        }
        ConnectionCallback owner = this.presenter;
        owner.state.externalAccount = null;
        owner.finish();
    }

    @Override
    public final void onCancelled() {
        ConnectionCallback owner = this.presenter;
        owner.state.externalAccount = null;
        owner.finish();
    }

    public AuthCallback(ConnectionCallback presenter, String articleId) {
        this.presenter = presenter;
        this.articleId = articleId;
    }
}
